/*
 * Scans external storage depth-first for image files by extension, making one Album per folder
 * that holds them directly; subfolders form their own albums even when the parent has none.
 * loadDataFromNetwork starts at the storage root and sorts albums by their cover's modification
 * time, newest first.
 */
package gallery;

import android.content.Context;
import android.os.Environment;

import com.octo.android.robospice.request.SpiceRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import model.Album;
import model.GalleryImage;

/**
 * Scans external storage: one album per folder that directly holds images, named after the
 * folder, its images newest first, albums ordered by their newest image.
 */
public final class GalleryRequest extends SpiceRequest<ArrayList<Album>> {
    /**
     * Larger lastModified sorts first; b and a are swapped to reverse the natural order.
     */
    public static final Comparator<File> NEWEST_FIRST =
            (a, b) -> Long.compare(b.lastModified(), a.lastModified());

    public final Context context;
    public final Theme theme;

    public GalleryRequest(Context context, Theme theme) {
        this.context = context;
        this.theme = theme;
    }

    @Override
    public ArrayList<Album> loadDataFromNetwork() {
        ArrayList<Album> albums = new ArrayList<>();
        scan(Environment.getExternalStorageDirectory(), albums);
        albums.sort((a, b) -> NEWEST_FIRST.compare(new File(a.cover.path), new File(b.cover.path)));
        return albums;
    }

    static void scan(File folder, List<Album> albums) {
        File[] files = folder.listFiles();
        // listFiles gives null for unreadable folders or non-directories; such folders add
        // nothing.
        if (files == null) {
            return;
        }
        ArrayList<File> imageFiles = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, albums);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|bmp|webp)")) {
                imageFiles.add(file);
            }
        }
        if (!imageFiles.isEmpty()) {
            imageFiles.sort(NEWEST_FIRST);
            ArrayList<GalleryImage> images = new ArrayList<>();
            for (File file : imageFiles) {
                images.add(new GalleryImage(file.getPath()));
            }
            // Type 0 and the folder's bare name, so two folders named alike give two albums with
            // one name.
            albums.add(new Album(folder.getName(), 0, images));
        }
    }
}
