// Stand-in for FlexibleAdapter 5.1.0's eu.davidea.flexibleadapter.utils.Log (see FlexibleAdapter
// stand-in): only the tag the adapter's log lines would carry.
package eu.davidea.flexibleadapter.utils;

public class Log {
    public static String customTag = "FlexibleAdapter";
}
