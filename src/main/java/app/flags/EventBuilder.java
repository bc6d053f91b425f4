/*
 * Chainable builder over a message held in the inherited field b, which both constructors seed
 * from n0_2.G1(). Every mutator first runs the same guard, calling m() and clearing d when d is
 * set, and then hands b, cast to n0_2, to a single static n0_2 helper; most mutators then return
 * this so calls can be chained. Getters cast b the same way and read from it without the guard.
 * Item and param builders that are passed in are stored as the result of their j().
 */
package app.flags;

import java.util.Collections;
import java.util.List;

import app.builder.BuilderParent;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.r0_2;

/**
 * b and d are fields this class uses but does not declare, so they come from g1_2; d decides
 * whether the next mutator calls m() first.
 */
public final class EventBuilder
        extends g1_2
        implements MessageBuilder {
    /**
     * Starts from n0_2.G1(); the constructor taking a BuilderParent passes the same value to
     * super.
     */
    public EventBuilder() {
        super(n0_2.G1());
    }

    public final EventBuilder setDurationMicros(long durationMicros) {
        // The guard runs before the write, so the change is applied only after m() has run;
        // clearing d means a run of mutators calls m() at most once until something sets d true
        // again, and nothing in this class does.
        if (this.d) {
            m();
            this.d = false;
        }
        // b is cast on every call; if it held a type other than n0_2, the cast would throw
        // ClassCastException before d0 runs.
        n0_2.d0((n0_2) this.b, durationMicros);
        return this;
    }

    /**
     * Unlike setDurationMicros, this passes only b to its helper. The same set/clear pairing holds
     * for source, origin, timestamp, sequence, screen name, content, version, label, window,
     * retries, delay, action and subject.
     */
    public final EventBuilder clearDurationMicros() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.g0((n0_2) this.b);
        return this;
    }

    /**
     * A null source is forwarded as is; this method does no null check.
     */
    public final EventBuilder setSource(String source) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.N0((n0_2) this.b, source);
        return this;
    }

    public final EventBuilder clearSource() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.a0((n0_2) this.b);
        return this;
    }

    // Always throws a NullPointerException.
    public final EventBuilder clearUnsupportedField() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2 event = (n0_2) this.b;
        int fieldValue = n0_2.zza;
        throw null;
    }

    public final EventBuilder clearOrigin() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.M0((n0_2) this.b);
        return this;
    }

    /**
     * The long is forwarded unchanged: no range or sign check happens here, so a negative value
     * reaches n0_2.P as given.
     */
    public final EventBuilder setTimestamp(long timestamp) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.P((n0_2) this.b, timestamp);
        return this;
    }

    public final EventBuilder clearTimestamp() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.J0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setSequence(long sequence) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.F0((n0_2) this.b, sequence);
        return this;
    }

    public final EventBuilder clearSequence() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.H0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setOrigin(String origin) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.y0((n0_2) this.b, origin);
        return this;
    }

    public final EventBuilder clearScreenName() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.Y((n0_2) this.b);
        return this;
    }

    /**
     * The guard runs before event.j() is evaluated, so a null event throws NullPointerException
     * only after m() may have run and d has been cleared. The index is handed to n0_2.L without a
     * bounds check in this method.
     */
    public final EventBuilder setEventAt(int index, EventItemBuilder event) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.L((n0_2) this.b, index, (i0_2) event.j());
        return this;
    }

    public final EventBuilder clearContent() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.v0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setVersion(String version) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.l0((n0_2) this.b, version);
        return this;
    }

    public final EventBuilder clearVersion() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.o0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setPlatform(String platform) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.h0((n0_2) this.b, platform);
        return this;
    }

    public final EventBuilder setElapsedMillis(long elapsedMillis) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.V((n0_2) this.b, elapsedMillis);
        return this;
    }

    public final EventBuilder setLocale(String locale) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.f0((n0_2) this.b, locale);
        return this;
    }

    /**
     * Boolean setter: the helper receives a primitive, so no null case can arise.
     */
    public final EventBuilder setEnabled(boolean enabled) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.Z((n0_2) this.b, enabled);
        return this;
    }

    public final EventBuilder setLabel(String str) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.L0((n0_2) this.b, str);
        return this;
    }
    /**
     * Reads o1() from b without the guard, so it never triggers m(); the same is true of every
     * getter in this class.
     */
    public final int getEventCount() {
        return ((n0_2)this.b).o1();
    }
    public final EventBuilder clearLabel() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.K0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setOffset(long offset) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.I0((n0_2) this.b, offset);
        return this;
    }

    public final EventBuilder setInitialDelay(long delay) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.G0((n0_2) this.b, delay);
        return this;
    }

    public final EventBuilder clearFlags() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.n0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setScreenName(String screenName) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.X((n0_2) this.b, screenName);
        return this;
    }

    /**
     * The int is forwarded unchanged, including zero or negative values.
     */
    public final EventBuilder setLevel(int level) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.K((n0_2) this.b, level);
        return this;
    }

    public final EventBuilder setActive(boolean active) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.i0((n0_2) this.b, active);
        return this;
    }

    public final EventBuilder setContent(String content) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.u0((n0_2) this.b, content);
        return this;
    }

    public final EventBuilder setDelay(long delay) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.E0((n0_2) this.b, delay);
        return this;
    }

    public final EventBuilder setPriority(int priority) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.Q0((n0_2) this.b, priority);
        return this;
    }

    public final EventBuilder setWindow(long window) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.D0((n0_2) this.b, window);
        return this;
    }

    public final EventBuilder clearWindow() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.W((n0_2) this.b);
        return this;
    }

    /**
     * Takes an r0_2 value directly, whereas setEventAt takes an EventItemBuilder and stores its
     * j() result.
     */
    public final EventBuilder setParamAt(int index, r0_2 value) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.A0((n0_2) this.b, index, value);
        return this;
    }

    public final EventBuilder setPayloadId(String payloadId) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.P0((n0_2) this.b, payloadId);
        return this;
    }

    /**
     * Returns r0_2, the same type that setParamAt accepts.
     */
    public final r0_2 getParamAt(int index) {
        return ((n0_2) this.b).H1(index);
    }

    public final String getPayloadId() {
        return ((n0_2) this.b).J1();
    }

    public final String getName() {
        return ((n0_2) this.b).y();
    }

    /**
     * Wraps the list from G() in Collections.unmodifiableList: a read-only view, not a copy, so
     * add, remove or set on it throws UnsupportedOperationException.
     */
    public final List getEventList() {
        return Collections.unmodifiableList(((n0_2) this.b).G());
    }

    /**
     * The same read-only view as getEventList, here over the list from H().
     */
    public final List getParamList() {
        return Collections.unmodifiableList(((n0_2) this.b).H());
    }

    /**
     * getEventCount reads o1() while this reads s1(); they are separate reads of b, not aliases of
     * each other.
     */
    public final int getCount() {
        return ((n0_2) this.b).s1();
    }

    public final long getStartMillis() {
        return ((n0_2) this.b).x1();
    }

    public final long getEndMillis() {
        return ((n0_2) this.b).B1();
    }

    /**
     * Returns i0_2, the type that setEventAt and addParam store after calling j() on the builder.
     */
    public final i0_2 getEventAt(int index) {
        return ((n0_2) this.b).E1(index);
    }

    /**
     * count is forwarded unchanged, including zero or negative values.
     */
    public final EventBuilder setFlagCount(int count) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.z0((n0_2) this.b, count);
        return this;
    }

    /**
     * The raw Iterable is forwarded whole to n0_2.j0, with no element-type check in this method.
     */
    public final EventBuilder addAllParams(Iterable values) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.j0((n0_2) this.b, values);
        return this;
    }

    public final EventBuilder setBatch(int batch) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.C0((n0_2) this.b, batch);
        return this;
    }

    public final EventBuilder addAllLabels(Iterable value) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.t0((n0_2) this.b, value);
        return this;
    }

    public final EventBuilder setLanguage(String language) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.M((n0_2) this.b, language);
        return this;
    }

    public final EventBuilder addAllFlags(Iterable values) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.N((n0_2) this.b, values);
        return this;
    }

    public final EventBuilder setTimeout(long timeout) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.I((n0_2) this.b, timeout);
        return this;
    }

    public final EventBuilder addAllItems(Iterable value) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.w0((n0_2) this.b, value);
        return this;
    }

    public final EventBuilder setTitle(String title) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.T((n0_2) this.b, title);
        return this;
    }

    /**
     * Stores an i0_2 built by event.j() through n0_2.O; addParamValue and setParamValue are the
     * methods that append r0_2 values.
     */
    public final EventBuilder addParam(EventItemBuilder event) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.O((n0_2) this.b, (i0_2) event.j());
        return this;
    }

    public final EventBuilder setAction(String action) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.b0((n0_2) this.b, action);
        return this;
    }

    /**
     * Calls n0_2.B0 with param.j() cast to r0_2. setParamValue calls the same B0 with an r0_2 the
     * caller already holds, so the two differ only in where the value comes from.
     */
    public final EventBuilder addParamValue(ParamBuilder param) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.B0((n0_2) this.b, (r0_2) param.j());
        return this;
    }

    public final EventBuilder setCategory(String category) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.S((n0_2) this.b, category);
        return this;
    }

    public final EventBuilder setValue(String value) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.U((n0_2) this.b, value);
        return this;
    }

    public final EventBuilder setParamValue(r0_2 value) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.B0((n0_2) this.b, value);
        return this;
    }

    public final EventBuilder setRetries(int retries) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.m0((n0_2) this.b, retries);
        return this;
    }
    public final EventBuilder clearRetries() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.c0((n0_2) this.b);
        return this;
    }

    /**
     * The parameter m does not hide the inherited m(): Java keeps method names and variable names
     * apart, so m() below still calls the method while m as an argument is the int.
     */
    public final EventBuilder setThreshold(int m){
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.e0((n0_2) this.b, m);
        return this;
    }
    public final EventBuilder clearItems() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.k0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setSize(long size) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.Q((n0_2) this.b, size);
        return this;
    }
    public final EventBuilder clearDelay() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.O0((n0_2) this.b);
        return this;
    }

    public final EventBuilder setInterval(long interval) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.p0((n0_2) this.b, interval);
        return this;
    }
    public final EventBuilder clearAction() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.J((n0_2) this.b);
        return this;
    }

    public final EventBuilder setSubject(String subject) {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.s0((n0_2) this.b, subject);
        return this;
    }

    public final EventBuilder clearSubject() {
        if (this.d) {
            m();
            this.d = false;
        }
        n0_2.x0((n0_2) this.b);
        return this;
    }

    public EventBuilder(BuilderParent parent) {
        super(n0_2.G1());
    }
}
