/*
 * Three colour ints for the album tiles' name, count and detail, fixed at construction.
 */
package gallery;

/**
 * Colours of the album grid's tiles.
 */
public final class Theme {
    public final int nameColor;
    public final int countColor;
    public final int detailColor;

    public Theme(int nameColor, int countColor, int detailColor) {
        this.nameColor = nameColor;
        this.countColor = countColor;
        this.detailColor = detailColor;
    }
}
