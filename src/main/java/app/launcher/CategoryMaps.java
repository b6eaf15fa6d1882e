package app.launcher;

import dralalio.launcher.R;

/** The icons of app categories, keyed by category name. */
public abstract class CategoryMaps {
    public static final PackageMap categories;

    static {
        PackageMap map = new PackageMap();
        map.put("books", R.drawable.ic_ip_cat_books);
        map.put("cloud storage", R.drawable.ic_ip_cat_cloud_storage);
        map.put("email", R.drawable.ic_ip_cat_email);
        map.put("icon pack", R.drawable.ic_ip_cat_icon_pack);
        map.put("image gallery", R.drawable.ic_ip_cat_image_gallery);
        map.put("music", R.drawable.ic_ip_cat_music);
        map.put("news", R.drawable.ic_ip_cat_news);
        map.put("painting", R.drawable.ic_ip_cat_painting);
        map.put("social media", R.drawable.ic_ip_cat_social_media);
        map.put("video player", R.drawable.ic_ip_cat_video_player);
        map.put("weather", R.drawable.ic_ip_cat_weather);
        categories = map.toMap();
    }
}
