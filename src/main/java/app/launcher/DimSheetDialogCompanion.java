package app.launcher;

public final class DimSheetDialogCompanion {
}
