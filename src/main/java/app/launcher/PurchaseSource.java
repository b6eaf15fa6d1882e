package app.launcher;

public class PurchaseSource {
}
