/*
 * Builds a full-screen black ViewPager over the image list in its arguments. The inner adapter
 * creates one ImageView per page on demand. getInstance packs the list and the start index, and
 * onCreateView unpacks them. Each page takes the click listener when it is created, so
 * setOnClickListener should be called before the view is built.
 */
package com.prilevio.tmkj.teeth.client.module.mine.doctor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.prilevio.tmkj.teeth.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏查看图片：左右滑动切换，从 position 那张开始；点图片交给调用方设置的监听（一般是退出）。
 */
public class ImagePagerFragment extends Fragment {
    private static final String IMAGES = "images";
    private static final String POSITION = "position";

    /**
     * Read from the arguments in onCreateView. The adapter needs it set before any page is
     * requested.
     */
    private List<ImageDetailThumbnailBean> mImages;
    private View.OnClickListener mOnClickListener;
    /**
     * Images are cached in memory and on disk. An empty URI or a failed load shows no_pic.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.no_pic)
            .showImageOnFail(R.drawable.no_pic)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static ImagePagerFragment getInstance(List<ImageDetailThumbnailBean> images, int position) {
        ImagePagerFragment fragment = new ImagePagerFragment();
        Bundle b = new Bundle();
        // The list is copied into an ArrayList, which is Serializable, because the given List type
        // might not be.
        b.putSerializable(IMAGES, new ArrayList<>(images));
        b.putInt(POSITION, position);
        fragment.setArguments(b);
        return fragment;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImages = (List<ImageDetailThumbnailBean>) getArguments().getSerializable(IMAGES);
        ViewPager viewPager = new ViewPager(getActivity());
        viewPager.setBackgroundColor(Color.BLACK);
        //盖在页面上，点击不能穿透到下面
        viewPager.setClickable(true);
        viewPager.setAdapter(new ImagePagerAdapter());
        // Set after the adapter so the index is checked against the page count. ViewPager clamps
        // an out-of-range position.
        viewPager.setCurrentItem(getArguments().getInt(POSITION));
        return viewPager;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the ImageView it adds.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(mOnClickListener);
            ImageDetailThumbnailBean bean = mImages.get(position);
            //缩略图已在内存里就先显示它，原图下载好后替换
            List<Bitmap> thumbnails = MemoryCacheUtils.findCachedBitmapsForImageUri(bean.getImageThumbnail(),
                    ImageLoader.getInstance().getMemoryCache());
            // Only a bitmap already in memory is used, and the first match is taken. Nothing is
            // downloaded for the thumbnail.
            if (!thumbnails.isEmpty()) {
                imageView.setImageBitmap(thumbnails.get(0));
            }
            // Without a cached thumbnail, the view stays empty until the full image or no_pic
            // arrives.
            ImageLoader.getInstance().displayImage(bean.getImageUrl(), imageView, options);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView from instantiateItem, so removing it takes the page out
            // of the pager.
            container.removeView((View) object);
        }
    }
}
