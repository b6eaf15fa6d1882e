package app.launcher;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The filters of the wallpaper list, chosen by id: 17 keeps the categories that have a name, 18
 * the wallpapers that have an image to show. (Which entries are left out is chosen here: the
 * callers only say that some are.)
 */
public final class IdPredicate implements Function1 {
    public final int id;

    public IdPredicate(int id) {
        this.id = id;
    }

    @Override
    public Object invoke(Object item) {
        switch (this.id) {
            case 17: {
                Object name = ((Map.Entry) item).getKey();
                return name != null && !((String) name).isEmpty();
            }
            case 18: {
                String location = ((WallpaperItem) item).info.getLocation();
                return location != null && !location.isEmpty();
            }
            default:
                throw new IllegalArgumentException("Unknown filter " + this.id);
        }
    }
}
