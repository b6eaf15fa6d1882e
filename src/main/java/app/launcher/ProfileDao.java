package app.launcher;

public class ProfileDao {
}
