package app.launcher;

public class PlayStoreClient {
}
