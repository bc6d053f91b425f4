/*
 * Creates four measurement flags in a static block on one FlagBuilder for the measurement package
 * URI, and keeps only the last-deep-link-referrer-campaign boolean, default false, which is read
 * through FlagHolder.
 */
package app.flags;

public final class MeasurementFlags implements FlagHolder {
    public static final Flag lastDeepLinkCampaignFlag;

    @Override
    public final boolean isLastDeepLinkReferrerCampaignEnabled() {
        // A null from getValue would throw NullPointerException on unboxing.
        return ((Boolean) MeasurementFlags.lastDeepLinkCampaignFlag.getValue()).booleanValue();
    }

    static {
        FlagBuilder builder = new FlagBuilder(null, UriFactory.getUri("com.google.android.gms.measurement"), false, true);
        builder.createBooleanFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
        builder.createBooleanFlag("measurement.sdk.collection.last_deep_link_referrer2", true);
        lastDeepLinkCampaignFlag = builder.createBooleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        builder.createLongFlag("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }
}
