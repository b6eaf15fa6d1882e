package app.launcher;

/** A step of a Pro-benefit pop-up: it adds its own explanation to the sheet. */
public interface ProBenefitStep {
    void apply(DialogScope dialog);
}
