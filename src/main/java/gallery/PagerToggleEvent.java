package gallery;

/**
 * Posted when the image pager comes up and again when it goes.
 */
public final class PagerToggleEvent {
}
