package app.ixvenix;

import android.os.Bundle;

/**
 * Receives content that an IME commits; true when the content was taken.
 */
public interface CommitContentListener {
    boolean commitContent(InputContent inputContent, int flags, Bundle opts);
}
