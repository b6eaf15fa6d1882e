package app.launcher;

/**
 * The stored state of one package's entry for one user: the entry's key, the package, the user's
 * serial number and a hash of the state, which changes whenever the state does.
 */
public final class PackageState {
    private final String key;
    private final String packageName;
    private final long userSerial;
    private final int stateHash;

    public PackageState(String key, String packageName, long userSerial, int stateHash) {
        this.key = key;
        this.packageName = packageName;
        this.userSerial = userSerial;
        this.stateHash = stateHash;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final long getUserSerial() {
        return this.userSerial;
    }

    public final int getStateHash() {
        return this.stateHash;
    }

    @Override
    public String toString() {
        return "PackageState(key=" + this.key + ", packageName=" + this.packageName + ", userSerial=" + this.userSerial + ", stateHash=" + this.stateHash + ")";
    }
}
