// Stand-in for androidx-core's ContentInfoCompat: content handed to a view, with its builders.
package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentPayload {
    public final ContentInfo platform;
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentPayload(ContentInfo platform) {
        this.platform = platform;
        this.clip = platform.getClip();
        this.source = platform.getSource();
        this.linkUri = platform.getLinkUri();
        this.extras = platform.getExtras();
    }

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.platform = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentPayload build();
    }

    public static final class PlatformBuilder implements Builder {
        public final ContentInfo.Builder builder;

        public PlatformBuilder(ClipData clip, int source) {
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
        public ContentPayload build() {
            return new ContentPayload(builder.build());
        }
    }

    public static final class CompatBuilder implements Builder {
        public final ClipData clip;
        public final int source;
        public Uri linkUri;
        public Bundle extras;

        public CompatBuilder(ClipData clip, int source) {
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
        public ContentPayload build() {
            return new ContentPayload(clip, source, linkUri, extras);
        }
    }
}
