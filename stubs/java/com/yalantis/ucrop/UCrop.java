// Stand-in for uCrop's com.yalantis.ucrop.UCrop (PictureSelector's ucrop module, not served).
// The real one opens an interactive crop screen; this one crops at once: each source image is
// cut to the largest centred area of the options' aspect ratio (the whole image when none is
// set) and written as JPEG, then the result goes to the fragment's onActivityResult with the
// extras PictureSelector reads (one output Uri, or for several sources a JSON array under
// "output").
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    /** Where PictureSelector reads the results of several crops (a JSON array). */
    private static final String EXTRA_OUTPUT = "output";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination, null);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /**
     * The engine is only stored and never called here, unlike uCrop, whose crop screen loads its
     * images through it.
     */
    public UCrop setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /**
     * Unlike uCrop, which opens its crop activity for a result, this crops on the calling thread
     * and posts the result to the main looper. The requestCode is only passed back in that
     * onActivityResult call, and with a null fragment the result is dropped.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        crop(activity, fragment, requestCode);
    }

    public void startEdit(Activity activity, Fragment fragment, int requestCode) {
        crop(activity, fragment, requestCode);
    }

    private void crop(Activity activity, Fragment fragment, int requestCode) {
        ContentResolver resolver = activity.getContentResolver();
        Intent result = new Intent();
        int resultCode = Activity.RESULT_OK;
        try {
            if (dataSource != null && dataSource.size() > 1) {
                File dir = options.cropOutputPathDir != null
                        ? new File(options.cropOutputPathDir)
                        : new File(destination.getPath()).getParentFile();
                JSONArray array = new JSONArray();
                for (int i = 0; i < dataSource.size(); i++) {
                    String path = dataSource.get(i);
                    Uri in = path.startsWith("content:") || path.startsWith("file:")
                            ? Uri.parse(path) : Uri.fromFile(new File(path));
                    File outFile = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg");
                    int[] box = cropOne(resolver, in, Uri.fromFile(outFile));
                    JSONObject item = new JSONObject();
                    item.put("outPutPath", outFile.getAbsolutePath());
                    item.put("imageWidth", box[2]);
                    item.put("imageHeight", box[3]);
                    item.put("offsetX", box[0]);
                    item.put("offsetY", box[1]);
                    item.put("aspectRatio", box[2] / (float) box[3]);
                    array.put(item);
                }
                result.putExtra(EXTRA_OUTPUT, array.toString());
            } else {
                int[] box = cropOne(resolver, source, destination);
                result.putExtra(EXTRA_OUTPUT_URI, destination);
                result.putExtra(EXTRA_OUTPUT_OFFSET_X, box[0]);
                result.putExtra(EXTRA_OUTPUT_OFFSET_Y, box[1]);
                result.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, box[2]);
                result.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, box[3]);
                result.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, box[2] / (float) box[3]);
            }
        } catch (Exception e) {
            resultCode = RESULT_ERROR;
            result = new Intent().putExtra(EXTRA_ERROR, e);
        }
        final int code = resultCode;
        final Intent data = result;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, code, data);
            }
        });
    }

    /** Crops one image; returns the kept area as {x, y, width, height} of the source. */
    private int[] cropOne(ContentResolver resolver, Uri in, Uri out) throws IOException {
        Bitmap bitmap;
        try (InputStream input = "file".equals(in.getScheme())
                ? new FileInputStream(in.getPath()) : resolver.openInputStream(in)) {
            bitmap = input == null ? null : BitmapFactory.decodeStream(input);
        }
        if (bitmap == null) {
            throw new IOException("Can't decode " + in);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropW = width;
        int cropH = height;
        // Example: a 4000x3000 image with aspect ratio 1:1 gives ratio 1. Since 4000/3000 is
        // greater than 1, cropW becomes 3000, and then x = (4000 - 3000) / 2 = 500 and y = 0. If
        // either ratio value is 0 or less, the whole image is kept.
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            float ratio = options.aspectRatioX / options.aspectRatioY;
            if (width / (float) height > ratio) {
                cropW = Math.max(1, Math.round(height * ratio));
            } else {
                cropH = Math.max(1, Math.round(width / ratio));
            }
        }
        int x = (width - cropW) / 2;
        int y = (height - cropH) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cropW, cropH);
        if (options.maxResultWidth > 0 && options.maxResultHeight > 0
                && (cropW > options.maxResultWidth || cropH > options.maxResultHeight)) {
            float scale = Math.min(options.maxResultWidth / (float) cropW,
                    options.maxResultHeight / (float) cropH);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropW * scale)),
                    Math.max(1, Math.round(cropH * scale)), true);
        }
        File outFile = "file".equals(out.getScheme()) ? new File(out.getPath()) : null;
        if (outFile != null && outFile.getParentFile() != null) {
            outFile.getParentFile().mkdirs();
        }
        try (OutputStream output = outFile != null
                ? new FileOutputStream(outFile) : resolver.openOutputStream(out)) {
            if (output == null) {
                throw new IOException("Can't write " + out);
            }
            cropped.compress(Bitmap.CompressFormat.JPEG, options.compressionQuality, output);
        }
        return new int[]{x, y, cropW, cropH};
    }

    /** The crop settings; those of the interactive screen are kept but have no effect here. */
    public static class Options {
        float aspectRatioX;
        float aspectRatioY;
        int maxResultWidth;
        int maxResultHeight;
        int compressionQuality = 90;
        String cropOutputPathDir;
        private boolean hideBottomControls;
        private boolean freeStyleCropEnabled;
        private boolean showCropFrame = true;
        private boolean showCropGrid = true;
        private boolean circleDimmedLayer;
        private boolean dragSmoothToCenter;
        private boolean useCustomLoaderBitmap;
        private String[] skipCropMimeType;
        private boolean forbidCropGifWebp;
        private boolean forbidSkipMultipleCrop;
        private float maxScaleMultiplier = 10f;
        private boolean darkStatusBarBlack;
        private int statusBarColor;
        private int toolbarColor;
        private int toolbarWidgetColor;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxResultWidth = width;
            maxResultHeight = height;
        }

        public void setCompressionQuality(int quality) {
            compressionQuality = quality;
        }

        public void setCropOutputPathDir(String dir) {
            cropOutputPathDir = dir;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void setCircleDimmedLayer(boolean circle) {
            circleDimmedLayer = circle;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            dragSmoothToCenter = smooth;
        }

        public void isUseCustomLoaderBitmap(boolean custom) {
            useCustomLoaderBitmap = custom;
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            skipCropMimeType = mimeTypes;
        }

        public void isForbidCropGifWebp(boolean forbid) {
            forbidCropGifWebp = forbid;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            forbidSkipMultipleCrop = forbid;
        }

        public void setMaxScaleMultiplier(float multiplier) {
            maxScaleMultiplier = multiplier;
        }

        public void isDarkStatusBarBlack(boolean black) {
            darkStatusBarBlack = black;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }
    }
}
