// Stand-in for Glide's entry point: requests for a fragment's images.
package com.bumptech.glide;

import androidx.fragment.app.Fragment;

public final class Glide {
    public static RequestManager with(Fragment fragment) {
        return new RequestManager();
    }
}
