/*
 * Lets the user pick gallery images to use as shake-to-change wallpapers, shows them in a grid,
 * and lets taps mark tiles for deletion. It also stores in the "SharedData" preferences, under key
 * "Settings", whether default wallpapers or the selected ones ("Manuval") are in use. The static
 * selectedBitmaps and selectionMarks are parallel lists: entry i of the marks ("" or "A") belongs
 * to bitmap i. Both lists live beyond any single activity instance. Picked images reach
 * onImagesSelected, which hands them through pendingImages to LoadImagesTask. That task decodes
 * and scales them off the UI thread, then appends them to the lists and rebuilds the grid. The
 * pickingImages flag decides whether a picker result is appended to the current set or replaces
 * it.
 */
package com.velvitec.transparent.livewallpaper.ShakeWallpaper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velvitec.transparent.livewallpaper.R;

import java.util.ArrayList;

import listeners.SettingsClickListener;
import model.GalleryImage;
import picker.ImagePicker;

public class ShakeToChangeWallpaperSettingsActivity extends AppCompatActivity implements ImagePicker.Listener, AdapterView.OnItemClickListener, View.OnClickListener{

    /**
     * Null until the first multi-image selection; every later add or remove goes through the lists
     * in place, and the picker is never asked for more than 12 images in total.
     */
    public static ArrayList<Bitmap> selectedBitmaps;
    /**
     * Kept the same length as selectedBitmaps: "" means unmarked and "A" means marked for
     * deletion, and every add or remove touches both lists at the same index.
     */
    public static ArrayList<String> selectionMarks;
    public GridView gridView;

    public ProgressDialog progressDialog;
    /**
     * Reads of "Settings" default to "Default" when the key is absent, so a fresh install starts
     * in default mode.
     */
    public SharedPreferences preferences;
    public TextView statusText;
   public Button deleteButton,addButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TAG", "onCreate: ");

        setContentView(R.layout.shake_to_change_wallpaper_setting_activity);
        deleteButton =(Button)findViewById(R.id.deleteImages);
        deleteButton.setOnClickListener( this );
        // Starts hidden and is shown only once at least one tile carries the "A" mark.
        deleteButton.setVisibility(View.GONE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        statusText=(TextView)findViewById(R.id.wallpapersStatus);
        Log.d("TAG", "onCreate: ");
        addButton=(Button)findViewById(R.id.addImages);
        addButton.setOnClickListener(this);
        preferences = getSharedPreferences("SharedData", MODE_PRIVATE);

        // Localised interval labels, each a number followed by a unit string, for example "5 "
        // plus the seconds resource.
        final String su_1 = "1 " + getString( R.string.second );
        final String smalldailysuffix_1 = "5 " + getString( R.string.seconds );
        final String smalldailysuffix_2 = "15 " + getString( R.string.seconds );
        final String smalldailysuffix_3 = "30 " + getString( R.string.seconds );
        final String sbigdailysuffix_1 = "1 " + getString( R.string.minute );
        final String sbigdailysuffix_2 = "15 " + getString( R.string.minutes );
        final String sbigdailysuffix_3 = "30 " + getString( R.string.minutes );
        final String sbigdailysuffix_4 = "1 " + getString( R.string.hour );
        final String sbigdailysuffix_5 = "6 " + getString( R.string.hours );
        final String sbigdailysuffix_6 = "12 " + getString( R.string.hours );
        final String sbigdailysuffix_7 = "24 " + getString( R.string.hours );
        // The status text follows the stored mode, with a missing key counting as default.
        if (preferences.getString("Settings","Default").equals("Default") ){
            statusText.setText(R.string.displaying_default_wallpapers);
        }
        else {
            statusText.setText(R.string.displaying_selected_wallpapers);
        }
        // The grid is only wired when a set survives from earlier; otherwise adding is hidden,
        // because the first set comes from the picker opened by the permission dialog's manual
        // choice.
        if (selectedBitmaps!=null && selectedBitmaps.size()>0){
            gridView = (GridView) findViewById( R.id.gridView );
            gridView.setAdapter( new GalleryAdapter() );
            gridView.setOnItemClickListener( this );
        }
        else {
            addButton.setVisibility(View.GONE);
        }
     preferences = getSharedPreferences("SharedData", MODE_PRIVATE);
     preferences.edit();

        // The settings button's behaviour lives in SettingsClickListener, which receives this
        // activity.
        findViewById(R.id.setttingsBuuton).setOnClickListener(new SettingsClickListener(this));
     }
    @Override
    public final void onCancel() {

    }
    /**
     * The count comes from the shared bitmap list; getItem and getItemId return fixed values
     * because the click handler works from the position alone.
     */
    public  final class GalleryAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return selectedBitmaps.size();
        }

        @Override
        public final Object getItem(int position) {
            return null;
        }

        @Override
        public final long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new tile on each call and paints it from the bitmap and mark at the same
         * position.
         */
        @SuppressLint("RestrictedApi")
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            //getting view of individual item from xml layout to be displayed in gridview
            View view = getLayoutInflater().inflate( R.layout.shake_to_change_wallpaper_model, parent, false );
             RelativeLayout rel=(RelativeLayout)view.findViewById(R.id.relative);

            //getting imageview from above view and setting image to it
            ImageView galleryImage = (ImageView) view.findViewById( R.id.imageToDisplayOnGallary );
            galleryImage.setImageBitmap( (Bitmap) selectedBitmaps.get( position ) );

            try {
                // White means unmarked and red means any non-empty mark; if the marks list can't
                // be read, the exception is dropped and the tile keeps its layout background.
                if (selectionMarks.get( position ).equals( "" )){
                    rel.setBackgroundColor( Color.WHITE );

                }
                else {
                    rel.setBackgroundColor( Color.RED );

                }
            }
            catch (Exception ignored){
            }

            return view;
        }
    }

    //check whether user has granted permission or now
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       switch (requestCode){
           case 1 : {
               if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                   final Dialog dialog = new Dialog( this );
                   dialog.requestWindowFeature( Window.FEATURE_NO_TITLE );
                   dialog.setContentView( R.layout.shake_to_change_custom_dailog );
                   dialog.setTitle( "        Choose Type    " );
                   dialog.findViewById( R.id.defaultSettings ).setOnClickListener( new View.OnClickListener() {
                       @Override
                       public final void onClick(View v) {
                           // commit writes synchronously, so the mode is stored before the dialog
                           // closes; the bitmap lists are left untouched.
                           SharedPreferences.Editor ee = preferences.edit();
                           ee.putString("Settings","Default");
                           ee.commit();

                           dialog.dismiss();

                       }
                   } );
                   dialog.findViewById( R.id.ManualSettings ).setOnClickListener( new View.OnClickListener() {
                       @Override
                       public final void onClick(View v) {

                           // The permission is checked again; if missing, it is requested with
                           // code 1 so the answer comes back into this same method.
                           final boolean permission = ContextCompat.checkSelfPermission(ShakeToChangeWallpaperSettingsActivity.this,
                                   Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                           if (!permission) {
                               ActivityCompat.requestPermissions(ShakeToChangeWallpaperSettingsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                           }
                           if (permission){
                               Log.d("Bitmaps:","onClick: "+ selectedBitmaps);
                               // With no set yet, the picker opens (mode 2, up to 12 images) and
                               // its result reaches onImagesSelected with pickingImages false,
                               // building a fresh set. With a set present, only the mode switches
                               // to "Manuval" and the activity closes.
                               if ( !(selectedBitmaps != null && selectedBitmaps.size() > 0)) {
                                   Log.d("Bitmaps:","onClick: "+ selectedBitmaps);
                                   ImagePicker.Builder builder = new ImagePicker.Builder( ShakeToChangeWallpaperSettingsActivity.this, ShakeToChangeWallpaperSettingsActivity.this );
                                   builder.mode = 2;
                                   builder.limit= 12;
                                   new ImagePicker( builder ).start();
                                   dialog.dismiss();
                               }
                               else {
                                   SharedPreferences.Editor ee = preferences.edit();
                                   ee.putString("Settings","Manuval");
                                   ee.commit();
                                   dialog.dismiss();
                                   finish();

                               }
                           }
                       }
                   });
                   dialog.show();

               }
               else{
                   // Shown when the request is denied or returns no results; the dialog does not
                   // appear.
                   Toast.makeText( this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG ).show();
               }
           }
       }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem paramMenuItem)
    {
        // The action-bar home button closes this screen.
        if (paramMenuItem.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(paramMenuItem);
    }
    /**
     * Set true only by the add button before the picker starts, so the next result is appended;
     * the append branch resets it after each result.
     */
    public static boolean pickingImages;
    @Override
    public final void onImagesSelected(ArrayList<GalleryImage> images) {
        // Append branch: any non-empty result is loaded and the existing lists are kept, so new
        // bitmaps follow the old ones.
        if (pickingImages){
           if(images.size()!=0){
               Log.d( "Multiphoto", "hasb been clicked succfuly: 1" );
               pendingImages = images;
               new LoadImagesTask().execute();
           }
         pickingImages=false;

        }
        else {


        // Replace branch: at least two images are needed, and new empty lists replace the old set
        // before loading; picking one image shows the toast and keeps the previous set.
        if (images.size() > 1) {
            selectedBitmaps = new ArrayList<>();
            selectionMarks = new ArrayList<>();
            Log.d( "Multiphoto", "btnChoosePhotosClick: 1" );
            selectedBitmaps.clear();
            selectionMarks.clear();
            pendingImages = images;
            new LoadImagesTask().execute();

        }

        else {
            Toast.makeText( ShakeToChangeWallpaperSettingsActivity.this, "You can't set single image,Please select more than one image" ,Toast.LENGTH_LONG  ).show();
        }

        }
   }

    /**
     * Handoff from onImagesSelected to doInBackground; it is assigned before execute so the
     * background loop sees the new selection.
     */
    public ArrayList<GalleryImage> pendingImages;

    /**
     * onPreExecute shows a non-cancelable progress dialog, doInBackground decodes into the task's
     * own list, and onPostExecute moves the results into the shared lists on the UI thread.
     */
    public final class LoadImagesTask extends AsyncTask<Object, Integer, Object> {
        // Filled in the background and appended to the shared lists on the UI thread, which the
        // grid reads.
        public final ArrayList<Bitmap> loaded = new ArrayList<>();

        @Override
        public final Object doInBackground( Object... objects ) {

            for (GalleryImage image : pendingImages) {
                Log.d( "Multiphoto", "btnChoosePhotosClick: 2"+ image.toString() );
                // The decoded bitmap is copied as ARGB_8888 so every stored wallpaper has the same
                // pixel format. A file that can't be decoded is skipped.
                Bitmap decoded = BitmapFactory.decodeFile( image.path );
                if (decoded == null) {
                    continue;
                }
                Bitmap bitmap = decoded.copy( Bitmap.Config.ARGB_8888, false );
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // halve the size until both sides fit within 1080 pixels
                while (width > 1080 || height > 1080) {
                    width /= 2;
                    height /= 2;
                }
                // Filtering is turned on for the scaled copy, which becomes the stored bitmap.
                loaded.add( Bitmap.createScaledBitmap( bitmap, width, height, true ));
                Log.d( "Multiphoto", "btnChoosePhotosClick: 2"+ image );
            }
           // The mode is written after the loop; apply updates the in-memory preferences at once
           // and saves in the background, so the read in onPostExecute sees "Manuval".
           SharedPreferences.Editor edi = preferences.edit();
            edi.putString( "Settings","Manuval" );
            edi.apply();
            return null;
        }

        @Override
        public final void onPostExecute( Object o ) {
            // Dismiss the progress dialog
            progressDialog.dismiss();
            // Each new bitmap gets an unmarked "" entry, keeping the two lists the same length.
            for (Bitmap bitmap : loaded) {
                selectedBitmaps.add( bitmap );
                selectionMarks.add( "" );
            }

             // A new adapter makes the grid redraw with the grown list.
             gridView = (GridView) findViewById( R.id.gridView );

            gridView.setAdapter( new GalleryAdapter() );
            gridView.setOnItemClickListener(  ShakeToChangeWallpaperSettingsActivity.this);
            super.onPostExecute( o );

            // The add button stays visible while fewer than 12 are stored; for example, after 9
            // the next picker asks for at most 3.
            if (selectedBitmaps != null && selectedBitmaps.size() < 12){
                addButton.setVisibility(View.VISIBLE);
            }
            else {
                addButton.setVisibility( View.GONE );
            }
            // Refreshes the status text from the mode just written in doInBackground.
            if (preferences.getString("Settings","Default").equals("Default")){
                statusText.setText(R.string.displaying_default_wallpapers);
            }
            else {
                statusText.setText(R.string.displaying_selected_wallpapers);
            }
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Show a progress dialog to the user whilst the images are loading
            progressDialog = new ProgressDialog( ShakeToChangeWallpaperSettingsActivity.this );
            progressDialog.setMessage(  getString( R.string.loading) );
            progressDialog.setCancelable( false );
            progressDialog.show();
        }

    }

    @Override
    public final void onResume() {
       super.onResume();
       String sttString="Settings";

        if (preferences.getString( sttString,"Default").equals( "Default" )) {

            statusText.setText( R.string.displaying_default_wallpapers );

        }
        else {
            statusText.setText( R.string.displaying_selected_wallpapers );
            if(selectedBitmaps==null) {
                SharedPreferences.Editor edi = preferences.edit();
                edi.putString(sttString, "Default");
                edi.commit();
                statusText.setText( R.string.displaying_default_wallpapers );
            }
            if( selectedBitmaps != null  && selectedBitmaps.size() < 1){
                SharedPreferences.Editor edi = preferences.edit();
                edi.putString(sttString, "Default");
                edi.commit();
                statusText.setText( R.string.displaying_default_wallpapers );
            }
        }

        // The next check decides the final state. An empty list ends with the add button visible,
        // since 0 is below 12, and a null list ends with it hidden.
        if ( (selectedBitmaps != null && selectedBitmaps.size() == 0)){
            addButton.setVisibility(View.GONE);
        }
        if ( (selectedBitmaps != null && selectedBitmaps.size() < 12)){
            addButton.setVisibility( View.VISIBLE );
        }
        else {
            addButton.setVisibility( View.GONE );
        }
        // The delete button reappears if any "A" mark survived, such as after returning from
        // another screen.
        if(selectionMarks != null && selectionMarks.contains( "A" )){
            deleteButton.setVisibility( View.VISIBLE );
        }
        else {
            deleteButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {

            if (view.getId() == R.id.addImages){
                if(selectedBitmaps!=null && selectedBitmaps.size() < 12){
                    Log.d("Logcat", "onClick: hasbeen called");
                    ImagePicker.Builder builder = new ImagePicker.Builder(this,this);
                    builder.mode = 2;
                    // The limit is the room left; for example, with 8 stored, the picker allows at
                    // most 4.
                    builder.limit = 12 - selectedBitmaps.size();
                    new ImagePicker( builder ).start();

                    // Makes the coming picker result append instead of replacing the set.
                    pickingImages=true;
                }
            }
        if (view.getId()==R.id.deleteImages ){


            // Deletion runs in its own task with its own progress dialog, a field of this task
            // distinct from the activity's.
            final AsyncTask executee=new AsyncTask< Object, Object, Object >() {

            public final ProgressDialog progressDialog = new ProgressDialog( ShakeToChangeWallpaperSettingsActivity.this );

            @Override
            public final void onPreExecute() {
                progressDialog.setMessage( getResources().getString( R.string.loading ) );
                progressDialog.setCancelable( false );
                progressDialog.show();
                super.onPreExecute();
            }

            @Override
            public final Object doInBackground( Object... objects ) {
                Log.d( "SCSettingsActivity", "doInBackground: "+ selectionMarks.size() );
                Log.d( "SCSettingsActivity", "doInBackground: "+ selectedBitmaps.size() );

              // Marked entries are removed in repeated passes. Each removal hits both lists at the
              // same index so they stay aligned, and the outer loop repeats the pass as many times
              // as the current marks size.
              for (int i=0;i<selectionMarks.size();i++){
                int j=0;
                    do {
                        if (selectionMarks.get( j ).equals( "A" )){
                            selectedBitmaps.remove( j );
                            selectionMarks.remove( j );
                        }
                        j++;
                    }
                    while (j<selectionMarks.size());

                }
                Log.d( "SCSettingsActivity", "doInBackground: "+ selectionMarks.size() );
                // A list left with two entries gets its front checked twice, removing up to two
                // leading marked entries.
                if (selectionMarks.size() == 2){
                    if (selectionMarks.get( 0 ).equals( "A" )){
                        selectedBitmaps.remove( 0 );
                        selectionMarks.remove( 0 );
                    }
                    if (selectionMarks.get( 0 ).equals( "A" )){
                        selectedBitmaps.remove( 0 );
                        selectionMarks.remove( 0 );
                    }
                }
                // A single remaining entry is removed if it is still marked.
                if (selectionMarks.size() == 1){
                    if (selectionMarks.get( 0 ).equals( "A" )){
                        selectedBitmaps.remove( 0 );
                        selectionMarks.remove( 0 );
                    }
                }


                return null;
            }

            @Override
            public final void onPostExecute( Object o ) {
                // The grid is rebuilt from the shrunken lists; the add button is shown again
                // whenever fewer than 12 remain.
                gridView = (GridView) findViewById( R.id.gridView );
                gridView.setAdapter( new GalleryAdapter() );
                gridView.setOnItemClickListener( ShakeToChangeWallpaperSettingsActivity.this );
                if (selectedBitmaps != null && selectedBitmaps.size() < 12){
                    addButton.setVisibility(View.VISIBLE);
                }
                else {
                    addButton.setVisibility( View.GONE );
                }
                Log.d( "SCSettingsActivity", "onClick: "+ selectionMarks );
                Log.d( "SCSettingsActivity", "onClick: "+ selectedBitmaps );
                // Hidden after a delete, until a tile is marked again.
                deleteButton.setVisibility( View.GONE );
                progressDialog.dismiss();
                super.onPostExecute( o );
                // With no bitmaps left, the mode reverts to "Default" and the status text says so.
                if (selectedBitmaps == null){

                    SharedPreferences.Editor edi = preferences.edit();
                    edi.putString("Settings", "Default");
                    edi.apply();

                    statusText.setText(R.string.displaying_default_wallpapers);
                }
                else if(selectedBitmaps!=null && selectedBitmaps.size() < 1){
                    SharedPreferences.Editor edi = preferences.edit();
                    edi.putString("Settings", "Default");
                    edi.apply();
                    statusText.setText(R.string.displaying_default_wallpapers);
                }
            }
        };
            executee.execute();
        }
    }
    @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try{

                Log.d( "SCSettingsActivity", "onItemClick: "+position );
                if (selectionMarks.get( position ).equals( "" )){
                    deleteButton.setVisibility(View.VISIBLE  );
                    selectionMarks.set( position ,"A");
                    // Red matches what getView paints for a marked entry, so a later redraw shows
                    // the same state.
                    View viewf = (View) view.findViewById( R.id.relative );
                    viewf.setBackgroundColor( Color.RED);
                    Log.d( "SCSettingsActivity", "onItemClick: Selected" + selectionMarks );
                }
                else{
                    selectionMarks.set( position, "" );
                    Log.d( "SCSettingsActivity", "onItemClick: disSelected"+selectionMarks );
                    View viewz = (View) view.findViewById( R.id.relative );
                    viewz.setBackgroundColor( Color.WHITE );
                    if (selectionMarks.contains( "A" )){
                        deleteButton.setVisibility(View.VISIBLE  );
                    }
                    else {
                        deleteButton.setVisibility( View.GONE );
                    }
                }

            }catch (Exception ignored){}


        }

}
