/*
 * Groups seven service objects into one immutable bundle, built in a single constructor call.
 */
package app.launcher;

public final class ServiceBundle {
    public final PluginReceiver pluginReceiver;
    public final Collector collector;
    public final UpdateNoticeHandler updateNoticeHandler;
    public final PageContext pageContext;
    public final IdProvider idProvider;
    public final TermsMigrationManager termsMigrationManager;
    public final OnboardingEntryPoint onboardingEntryPoint;

  public ServiceBundle(
        PluginReceiver pluginReceiver,
        ConstantsHolder parameters,
        Collector classVerifier,
        UpdateNoticeHandler pluginProcessor,
        PageContext classifier,
        IdProvider idProvider,
        TermsMigrationManager feedbackHelper,
        OnboardingEntryPoint delegateResolver
) {
    // Each argument goes to the field of its own type, whatever its parameter name. For example,
    // classifier becomes pageContext, classVerifier becomes collector and pluginProcessor becomes
    // updateNoticeHandler.
    pageContext = classifier;
    this.idProvider = idProvider;
    this.pluginReceiver = pluginReceiver;
    collector = classVerifier;
    updateNoticeHandler = pluginProcessor;
    termsMigrationManager = feedbackHelper;
    onboardingEntryPoint = delegateResolver;
    }
}
