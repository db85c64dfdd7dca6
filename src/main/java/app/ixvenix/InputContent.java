/*
 * Wraps content an IME commits so listeners receive one object; each Impl getter reads straight
 * from the held platform InputContentInfo, and requestPermission forwards to it.
 */
package app.ixvenix;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * Content committed by an IME; impl wraps the platform InputContentInfo.
 */
public final class InputContent {
    public final Impl impl;

    /**
     * Impl is built at once, so impl is never null once an InputContent exists.
     */
    public InputContent(InputContentInfo info) {
        this.impl = new Impl(info);
    }

    public static final class Impl {
        public final InputContentInfo info;

        public Impl(InputContentInfo info) {
            this.info = info;
        }

        public Uri getContentUri() {
            return info.getContentUri();
        }

        public ClipDescription getDescription() {
            return info.getDescription();
        }

        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        /**
         * Returns the held platform object itself, typed as Object, not a copy.
         */
        public Object getInputContentInfo() {
            return info;
        }

        public void requestPermission() {
            info.requestPermission();
        }
    }
}
