/*
 * Groups an owner SettingsStore, an IconCache and a payload. The IconCache's database is read
 * once, at construction, so later reassigning config.database does not change this entry.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;

public final class SaveDataEntry {
   public final IconCache config;
   public final Database database;
   public final SettingsStore owner;
   public final Object payload;


   public SaveDataEntry(SettingsStore owner, IconCache config, Object payload) {
      this.owner = owner;
      this.config = config;
      this.payload = payload;
      Database configDatabase = config.database;
      this.database = configDatabase;
   }
}
