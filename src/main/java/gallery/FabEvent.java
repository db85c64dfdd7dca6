/*
 * Event carrying the picker's floating button; ImagePickerActivity posts it sticky.
 */
package gallery;

public final class FabEvent {
    public final com.melnykov.fab.FloatingActionButton fab;

    public FabEvent(com.melnykov.fab.FloatingActionButton fab) {
        this.fab = fab;
    }
}
