/*
 * Takes content committed by an input method and hands it to the view's receive-content handling
 * as a ContentInfoCompat. On API 25 and later, when the flags ask for a read grant, it first
 * requests URI permission and adds the InputContentInfo to a copy of the extras, and it returns
 * false if that request fails. The content URI and description become a single-item ClipData, and
 * the link URI and extras are set on the payload. It returns true only when the view leaves no
 * remainder.
 */
package app.ixvenix;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class InputContentCommitter implements CommitContentListener {
    public final View view;

    public InputContentCommitter(View view) {
        this.view = view;
    }

    @Override
    public boolean commitContent(InputContent inputContentCompat, int flags, Bundle opts) {
        ClipData clip;
        // API 25 is where input content carries its own permission request.
        boolean commitContentSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
        // INPUT_CONTENT_GRANT_READ_URI_PERMISSION in flags asks for read permission on the content URI
        // before the content is used.
        boolean ownerShouldSetFlag = (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0;
        if (commitContentSupported && ownerShouldSetFlag) {
            try {
                // If the request fails, nothing is delivered to the view.
                inputContentCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // Copied so the caller's bundle is not changed; a null bundle becomes a new one.
            opts = opts == null ? new Bundle() : new Bundle(opts);
            // Stored under a fixed extras key so the receiver can get the InputContentInfo back
            // from the payload.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (InputContentInfo) inputContentCompat.impl.getInputContentInfo());
        }
        // Builds one clip item from the content URI, described by the content's description.
        clip = new ClipData(inputContentCompat.impl.getDescription(),
                new ClipData.Item(inputContentCompat.impl.getContentUri()));
        // API 31 and later use the platform builder. Both builders get the same source.
        ContentInfoCompat.BuilderCompat payloadBuilder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new ContentInfoCompat.BuilderCompat31Impl(clip, ContentInfo.SOURCE_INPUT_METHOD)
                : new ContentInfoCompat.BuilderCompatImpl(clip, ContentInfo.SOURCE_INPUT_METHOD);
        payloadBuilder.setLinkUri(inputContentCompat.impl.getLinkUri());
        // opts is still the caller's value, possibly null, when no permission was requested.
        payloadBuilder.setExtras(opts);
        // Committed when the view leaves nothing of the payload unhandled.
        return ViewCompat.performReceiveContent(this.view, payloadBuilder.build()) == null;
    }
}
