package app.launcher;

/** The CustomIcon table's DAO (the icons the user picked from icon packs for items). */
public interface CustomIconDao {
}
