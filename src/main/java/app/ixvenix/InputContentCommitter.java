package app.ixvenix;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Hands IME-committed content to the view as a ClipData payload. Returns true only when the view
 * leaves none of the payload unhandled.
 */
public final class InputContentCommitter implements CommitContentListener {
    public final View view;

    public InputContentCommitter(View view) {
        this.view = view;
    }

    @Override
    public boolean commitContent(InputContent inputContentCompat, int flags, Bundle opts) {
        ClipData clip;
        // InputContentInfo exists only from API 25, so older releases skip both the permission
        // request and the extra.
        boolean commitContentSupported = Build.VERSION.SDK_INT >= 25;
        // Bit 1 of flags asks for read permission on the content URI before the content is used.
        boolean ownerShouldSetFlag = (flags & 1) != 0;
        if (commitContentSupported && ownerShouldSetFlag) {
            try {
                inputContentCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // If the permission request fails, the commit is aborted and nothing reaches the
                // view.
                return false;
            }
            // Works on a copy, so the caller's bundle is not modified. A null bundle becomes an
            // empty one.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (InputContentInfo) inputContentCompat.impl.getInputContentInfo());
        }
        clip = new ClipData(inputContentCompat.impl.getDescription(),
                new ClipData.Item(inputContentCompat.impl.getContentUri()));
        // API 31 and later use the platform builder. Both builders get the same source value 2.
        ContentInfoCompat.BuilderCompat payloadBuilder = Build.VERSION.SDK_INT >= 31
                ? new ContentInfoCompat.BuilderCompat31Impl(clip, 2)
                : new ContentInfoCompat.BuilderCompatImpl(clip, 2);
        payloadBuilder.setLinkUri(inputContentCompat.impl.getLinkUri());
        payloadBuilder.setExtras(opts);
        // Committed when the view leaves nothing of the payload unhandled.
        return ViewCompat.performReceiveContent(this.view, payloadBuilder.build()) == null;
    }
}
