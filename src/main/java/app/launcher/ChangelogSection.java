package app.launcher;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One section of a changelog entry's video screen: string resources of its title and message.
 */
public final class ChangelogSection implements Parcelable {
    public static final Creator<ChangelogSection> CREATOR = new Creator<ChangelogSection>() {
        @Override
        public ChangelogSection createFromParcel(Parcel in) {
            return new ChangelogSection(in.readInt(), in.readInt());
        }

        @Override
        public ChangelogSection[] newArray(int size) {
            return new ChangelogSection[size];
        }
    };

    public final int title;
    public final int message;

    public ChangelogSection(int title, int message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(title);
        out.writeInt(message);
    }
}
