/*
 * Shows shareable media in a horizontal list where the user can tick up to 10 images. Tapping a
 * thumbnail toggles the checked flag on the ShareImageVO itself. When an item becomes checked, a
 * background thread downloads the image, saveImage writes it as a PNG to a cache folder, and the
 * returned content URI is stored on the same item. getSelected and getAll read these items back so
 * the caller can collect the URIs to share. URLs ending in .mp4, .mp3 or .mvo get no thumbnail, so
 * those rows cannot be tapped.
 */
package com.fendano.Xiobay.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.fendano.Xiobay.R;
import com.fendano.Xiobay.comman.utils.Tags;
import com.fendano.Xiobay.vos.ShareImageVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

public class Horizontal_Share_Image_Adapter extends RecyclerView.Adapter<Horizontal_Share_Image_Adapter.MyViewHolder> {
    private int selectedIndex;
    private ArrayList<ShareImageVO> AllShareImageData;
    private Context mContext;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_AllDisplay, img_Checked;


        MyViewHolder(View view) {
            super(view);
            img_AllDisplay = view.findViewById(R.id.share_img_display);
            img_Checked = view.findViewById(R.id.img_checked);
        }
    }


    public Horizontal_Share_Image_Adapter(Context context, ArrayList<ShareImageVO> AllShareImageData) {
        this.mContext = context;
        this.AllShareImageData = AllShareImageData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hrz_share_image_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ShareImageVO ImageAll = AllShareImageData.get(position);
        Log.v("log_tag", "Final URL " + ImageAll.getImageURL());
        // Media URLs are hidden rather than loaded. Visibility is set in both branches so a
        // recycled holder shows the right state.
        if (ImageAll.getImageURL().endsWith(".mp4") || ImageAll.getImageURL().endsWith(".mp3") || ImageAll.getImageURL().endsWith(".mvo")) {
            holder.img_AllDisplay.setVisibility(View.GONE);
        } else {
            holder.img_AllDisplay.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(ImageAll.getImageURL()).placeholder(R.drawable.bg_placeholder).into(holder.img_AllDisplay);
        }
        // The tick mirrors the stored flag on each bind, so it survives scrolling and recycling.
        holder.img_Checked.setVisibility(ImageAll.isChecked() ? View.VISIBLE : View.GONE);
        holder.img_AllDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.v("log_tag", "Check " + ImageAll.isChecked());
                Log.v("log_tag", "Check " + getSelected().size());
                // Unchecking is always allowed and starts no download. Any URI stored earlier
                // stays on the item.
                if (ImageAll.isChecked()) {
                    ImageAll.setChecked(!ImageAll.isChecked());
                    holder.img_Checked.setVisibility(ImageAll.isChecked() ? View.VISIBLE : View.GONE);
                } else {
                    // getSelected counts all checked items. With 9 checked, a tap checks a 10th;
                    // with 10 checked, the tap only shows a toast.
                    if (getSelected().size() < 10) {
                        ImageAll.setChecked(!ImageAll.isChecked());
                        holder.img_Checked.setVisibility(ImageAll.isChecked() ? View.VISIBLE : View.GONE);

                        // The URI is set on this worker thread, so it may still be unset if the
                        // caller reads the selection right after the tap.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Downloads and decodes the image off the main thread; on an
                                    // IOException the item stays checked but gets no selection URI.
                                    Bitmap bmp = BitmapFactory.decodeStream(new URL(ImageAll.getImageURL()).openConnection().getInputStream());
                                    // saveImage returns null when writing fails, and that null is
                                    // stored as the URI.
                                    Uri uri = saveImage(mContext, bmp);
                                    ImageAll.setImageSelectionURI(uri);
                                } catch (IOException e) {

                                    System.out.println(e);

                                }
                            }
                        }).start();
                    } else {
                        Toast.makeText(mContext, "You Selected max limit of Images", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Stores the index and rebinds every row.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return AllShareImageData.size();
    }

    public ArrayList<ShareImageVO> getAll() {
        return AllShareImageData;
    }

    /**
     * Builds a new list on each call by scanning every item, so its size equals the number of
     * checked items.
     */
    public ArrayList<ShareImageVO> getSelected() {
        ArrayList<ShareImageVO> selected = new ArrayList<>();
        for (int i = 0; i < AllShareImageData.size(); i++) {
            if (AllShareImageData.get(i).isChecked()) {
                selected.add(AllShareImageData.get(i));
            }
        }
        return selected;
    }

    /**
     * Writes the bitmap into an "images" folder under the Facebook SDK's cache directory. It
     * returns a content URI from FileProvider with authority PACKAGENAME + ".provider", or null if
     * any file step throws IOException.
     */
    public static Uri saveImage(Context context, Bitmap bitmap) {

        File imagefolder = new File(FacebookSdk.getCacheDir(), "images");
        Uri uri = null;
        // The file name starts with a random number from 111 to 999; createTempFile makes it unique,
        // so a later save does not overwrite an earlier selection's file.
        int rndInt = new Random().nextInt(889) + 111;
        try {
            imagefolder.mkdirs(); // creates folders if not existing
            File file = File.createTempFile("shared_image" + rndInt, ".png", imagefolder);

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so compress ignores the quality value 90.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // getUriForFile accepts only files under a path configured for that provider. Its
            // IllegalArgumentException for other paths is not caught here.
            uri = FileProvider.getUriForFile(context, Tags.PACKAGENAME + ".provider", file);
        } catch (IOException e) {
            Log.v("log_tag", "IOException while trying to write file for sharing: " + e.getMessage());
        }
        return uri;
    }

}
