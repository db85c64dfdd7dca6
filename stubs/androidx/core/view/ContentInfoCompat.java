// Stand-in for androidx-core's ContentInfoCompat: content handed to a view, with its builders.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfo platform;
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    /**
     * The platform object's flags are not copied, while androidx's class exposes them through
     * getFlags.
     */
    public ContentInfoCompat(ContentInfo platform) {
        this.platform = platform;
        this.clip = platform.getClip();
        this.source = platform.getSource();
        this.linkUri = platform.getLinkUri();
        this.extras = platform.getExtras();
    }

    public ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.platform = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    /**
     * This interface has no setFlags, unlike androidx's builder.
     */
    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    public static final class BuilderCompat31Impl implements BuilderCompat {
        public final ContentInfo.Builder builder;

        public BuilderCompat31Impl(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(builder.build());
        }
    }

    public static final class BuilderCompatImpl implements BuilderCompat {
        public final ClipData clip;
        public final int source;
        public Uri linkUri;
        public Bundle extras;

        public BuilderCompatImpl(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(clip, source, linkUri, extras);
        }
    }
}
