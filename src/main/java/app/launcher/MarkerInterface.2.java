package app.launcher;

public interface MarkerInterface {}
