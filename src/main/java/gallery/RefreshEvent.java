package gallery;

/**
 * Asks the album grid to load the albums again.
 */
public final class RefreshEvent {
}
