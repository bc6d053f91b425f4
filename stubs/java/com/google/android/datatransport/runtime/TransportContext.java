// Stand-in for Google's Data Transport runtime (com.google.android.datatransport:transport-runtime,
// not served here): the destination an event batch is scheduled for. The app calls no member.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
}
