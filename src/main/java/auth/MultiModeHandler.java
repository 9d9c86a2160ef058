/*
 * Runs one of several unrelated jobs chosen by the constructor, with the untyped fields primary
 * and secondary holding that job's data and kind picking the branch where one method serves
 * several jobs. The jobs include listing tracks of a group, parsing a path string into an android
 * Path that is then cached, parsing keys and building key protos or primitives through a q1_2,
 * handing auth responses to callbacks, writing a token request as JSON, and collecting bytes as
 * Base64 text. Each method casts the fields to the types its own constructor stored, so calling a
 * method meant for another job throws ClassCastException. For kind 4, toString reads the Base64
 * result and then clears both fields.
 */
package auth;

import android.content.Context;
import android.graphics.Path;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64OutputStream;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;

import j7.ah0;
import j7.cp;
import j7.ih2;
import j7.l10;
import j7.m50;
import j7.n50;
import j7.nh2;
import j7.nm1;
import j7.oh2;
import j7.p4_2;
import j7.pn1;
import j7.q10;
import j7.qa2;
import j7.ra2;
import j7.th2;
import j7.wp1;
import j7.y21;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import auth.api.stub.be_2;
import auth.api.stub.db_2;
import auth.api.stub.eg;
import auth.api.stub.gd_2;
import auth.api.stub.mc_2;
import auth.api.stub.md_2;
import auth.api.stub.ne;
import auth.api.stub.p6_2;
import auth.api.stub.q1_2;
import auth.api.stub.r1_2;
import auth.api.stub.rf;
import auth.api.stub.xg;

import z7.i5_2;

public class MultiModeHandler
        implements
        l10,
        g6.d_2,
        d8.a_2,
        wp1,
        y21,
        oh2,
        md_2,
        gd_2 {
    /**
     * Set by each constructor: 5, 12, 9, 14, 6, 15 or 4 in the typed constructors, caller-supplied
     * in the generic ones. f and p_3 branch on 10 and 5, and toString only decodes for 4.
     */
    public final int kind;
    /**
     * Its type depends on the job; for path parsing it is the path data string.
     */
    public Object primary;
    /**
     * For path parsing this is the cached Path, null until applyPathData first finishes.
     */
    public Object secondary;

    /**
     * kind is stored as given and is not checked against the objects supplied.
     */
    public MultiModeHandler(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final List a(int index, ah0 group, int[] support) {
        // Builds one nh2 for each track of the group; support holds one entry per track.
        ih2 parameters = (ih2) this.primary;
        String language = (String) this.secondary;
        pn1 sharedList = th2.j;
        nm1 builder = new nm1();
        int track = 0;

        while (true) {
            // This check runs before the length test, so a null group throws even when support is
            // empty.
            Objects.requireNonNull(group);
            if (track >= support.length) {
                return builder.x();
            }

            // Every entry shares index, group, parameters and language; only the track number and
            // its support value differ, so three support values give tracks 0, 1 and 2.
            builder.u(new nh2(index, group, track, parameters, support[track], language));
            track++;
        }
    }

    public final void applyPathData(Path toPath) {
        m7.a_2.j(toPath, "toPath");
        // Once a Path is cached, primary is no longer read, so changing it afterwards has no
        // effect.
        Path cached = (Path) this.secondary;
        if (cached != null) {
            toPath.set(cached);
            return;
        }

        Path path = new Path();
        // With returnDelims true, each command letter comes back as its own token and the numbers
        // between letters follow as one token: "M0 0L10 0Z" yields "M", "0 0", "L", "10 0", "Z".
        StringTokenizer tokenizer = new StringTokenizer((String) this.primary, "MLHVCSQRAZmlhvcsqraz", true);
        String command = "";

        while (tokenizer.hasMoreTokens()) {
            String segment = tokenizer.nextToken();
            m7.a_2.c(segment, "segment");
            if (segment.length() == 0) {
                continue;
            }

            if (vb.b_2.a.contains(segment)) {
                // Close commands carry no coordinates, so they are applied right away.
                if (m7.a_2.a(segment, "Z") || m7.a_2.a(segment, "z")) {
                    this.applyPathSegment(path, segment, new StringTokenizer("", ""));
                }

                // The letter is kept so the following number token is applied with it; numbers
                // before any letter run with the empty command, which matches no branch and draws
                // nothing.
                command = segment;
                continue;
            }

            this.applyPathSegment(path, command, new StringTokenizer(segment, " "));
        }

        // Path.set copies the contents, so the caller's Path and the cache stay separate objects.
        this.secondary = path;
        toPath.set(path);
    }

    public final void applyPathSegment(Path path, String command, StringTokenizer tokenizer) {
        // Values are taken by position into x1..y3; missing ones stay 0 and tokens after the sixth
        // are counted but not stored. Each command uses only the values it needs, so "L" with "10
        // 0 20 0" draws a single line to (10, 0).
        int index = 0;
        float x1 = 0.0F;
        float y1 = 0.0F;
        float x2 = 0.0F;
        float y2 = 0.0F;
        float x3 = 0.0F;
        float y3 = 0.0F;

        try {
            while (tokenizer.hasMoreTokens()) {
                String value = tokenizer.nextToken();
                m7.a_2.c(value, "s");
                if (value.length() == 0) {
                    continue;
                }

                if (index == 0) {
                    x1 = Float.parseFloat(value);
                }

                if (index == 1) {
                    y1 = Float.parseFloat(value);
                }

                if (index == 2) {
                    x2 = Float.parseFloat(value);
                }

                if (index == 3) {
                    y2 = Float.parseFloat(value);
                }

                if (index == 4) {
                    x3 = Float.parseFloat(value);
                }

                if (index == 5) {
                    y3 = Float.parseFloat(value);
                }

                index++;
            }
        } catch (Exception ignored) {
        }

        // point is reassigned only for M and m, so an H or V segment takes its other coordinate
        // from the point built from (0.0F, 0.0F).
        xb.a_2 point = new xb.a_2(0.0F, 0.0F);
        if (m7.a_2.a(command, "M")) {
            path.moveTo(x1, y1);
            point = new xb.a_2(x1, y1);
        } else if (m7.a_2.a(command, "m")) {
            path.rMoveTo(x1, y1);
            point = new xb.a_2(0.0F + x1, 0.0F + y1);
        }

        if (m7.a_2.a(command, "L")) {
            path.lineTo(x1, y1);
        } else if (m7.a_2.a(command, "l")) {
            path.rLineTo(x1, y1);
        }

        // C and c use all six values, Q and q the first four, the others one or two; the commands
        // are distinct strings, so at most one branch draws.
        if (m7.a_2.a(command, "C")) {
            path.cubicTo(x1, y1, x2, y2, x3, y3);
        } else if (m7.a_2.a(command, "c")) {
            path.rCubicTo(x1, y1, x2, y2, x3, y3);
        }

        if (m7.a_2.a(command, "Q")) {
            path.quadTo(x1, y1, x2, y2);
        } else if (m7.a_2.a(command, "q")) {
            path.rQuadTo(x1, y1, x2, y2);
        }

        if (m7.a_2.a(command, "H")) {
            path.lineTo(x1, point.b);
        } else if (m7.a_2.a(command, "h")) {
            path.rLineTo(x1, 0.0F);
        }

        if (m7.a_2.a(command, "V")) {
            path.lineTo(point.a, x1);
        } else if (m7.a_2.a(command, "v")) {
            path.rLineTo(0.0F, x1);
        }

        // Z and z only close the path; applyPathData calls this with an empty tokenizer for them.
        if (m7.a_2.a(command, "Z")) {
            path.close();
        } else if (m7.a_2.a(command, "z")) {
            path.close();
        }
    }

    public final p6_2 createKeyProto(eg format) {
        try {
            try {
                // Keeps the checked catch clause below valid.
                if (false) {
                    throw (s7.f) null;
                }

                // The format is parsed with d, checked with m and turned into a key with k;
                // createKeyProto and parseKeyProto share these three calls.
                p2.l_2 vault = ((q1_2) this.primary).a();
                s7.x_2 entry = vault.d(format);
                vault.m(entry);
                Object key = vault.k(entry);

                xg builder = p6_2.n();
                String typeUrl = ((q1_2) this.primary).e();
                // The same check precedes each of the three setters, so builder.d() has run and y
                // is cleared whenever y was set before builder.x is written.
                if (builder.y) {
                    builder.d();
                    builder.y = false;
                }

                p6_2.w((p6_2) builder.x, typeUrl);
                eg value = ((s7.x_2) key).l();
                if (builder.y) {
                    builder.d();
                    builder.y = false;
                }

                p6_2.y((p6_2) builder.x, value);
                int materialType = ((q1_2) this.primary).b();
                if (builder.y) {
                    builder.d();
                    builder.y = false;
                }

                p6_2.A((p6_2) builder.x, materialType);
                return (p6_2) builder.b();
            } catch (s7.f e) {
                throw new GeneralSecurityException("Unexpected proto", e);
            }
        } catch (Throwable t) {
            // rethrow lets checked exceptions, including the one above, leave without a throws
            // clause.
            throw rethrow(t);
        }
    }

    @Override
    public final void f(Object obj) {
        switch (this.kind) {
            case 5:
                ((m50) obj).e0((String) this.primary, (cp) this.secondary);
                break;
            case 10: {
                // A non-empty B makes this a failure sent to the client; otherwise a Bearer token
                // is built and passed on with this as callback, so later failures come back
                // through p_3 under kind 10.
                be_2 response = (be_2) obj;
                if (!TextUtils.isEmpty(response.B)) {
                    ((mc_2) this.primary).b(new db_2(response.B, response.A, null));
                } else {
                    ne token = new ne(response.x, response.w, Long.valueOf(response.z), "Bearer");
                    r1_2.h((r1_2) this.secondary, token, null, response.y, (mc_2) this.primary, this);
                }
                break;
            }
            // Any kind other than 5 and 10 lands here; secondary must be a v6.t_2 whose x is the
            // client and whose y is the r1_2.
            default: {
                rf response = (rf) obj;
                if (!TextUtils.isEmpty(response.A)) {
                    // A non-empty A sends status 17025 with a result holding B and A; a
                    // RemoteException while sending is logged, not thrown.
                    Status status = new Status(17025, null);
                    mc_2 client = (mc_2) ((v6.t_2) this.secondary).x;
                    String mfaPendingCredential = response.B;
                    String mfaInfo = response.A;
                    r9.u_2 result = new r9.u_2(null, null, false, mfaPendingCredential, true, mfaInfo, null);
                    Objects.requireNonNull(client);
                    try {
                        client.a.K2(status, result);
                    } catch (RemoteException ex) {
                        client.b.b("RemoteException when sending failure result.", ex);
                    }
                } else {
                    // Same token path as kind 10, but tagged "phone" and with primary, not this,
                    // as the callback that receives failures.
                    ne token = new ne(response.x, response.w, Long.valueOf(response.y), "Bearer");
                    r1_2.h((r1_2) ((v6.t_2) this.secondary).y, token, "phone", response.z,
                            (mc_2) ((v6.t_2) this.secondary).x, (md_2) this.primary);
                }
                break;
            }
        }
    }

    public final s7.x_2 parseKeyProto(eg format) {
        try {
            try {
                // Keeps the checked catch clause below valid.
                if (false) {
                    throw (s7.f) null;
                }

                p2.l_2 vault = ((q1_2) this.primary).a();
                s7.x_2 entry = vault.d(format);
                vault.m(entry);
                return (s7.x_2) vault.k(entry);
            } catch (s7.f ex) {
                // a() is called again here only to name its class x in the message.
                throw new GeneralSecurityException("Failures parsing proto of type " + ((Class) ((q1_2) this.primary).a().x).getName(), ex);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public final qa2 getEntry(int id) {
        // secondary is the filtered array built by the kind 6 constructor; an id it lacks throws
        // NullPointerException instead of returning null.
        qa2 entry = (qa2) ((SparseArray<qa2>)this.secondary).get(id);
        Objects.requireNonNull(entry);
        return entry;
    }

    public final boolean isEnabled(int index) {
        return ((p4_2)this.primary).a.get(index);
    }

    public final Object createPrimitive(s7.x_2 key) {
        try {
            // The kind 9 constructor accepts Void even when unsupported, so it is refused here,
            // before the key is checked by g and the primitive built by d.
            if (Void.class.equals((Class)this.secondary)) {
                throw new GeneralSecurityException("Cannot create a primitive for Void");
            }

            ((q1_2)primary).g(key);
            return ((q1_2)primary).d(key, (Class<?>)this.secondary);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final Object k(d8.i_2 task) {
        v6.c_2 receiver = (v6.c_2) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        Objects.requireNonNull(receiver);

        // Only when task.p() is true and the result bundle has the key "google.messenger" is the
        // original bundle sent again through the receiver; otherwise the same task is returned.
        if (task.p()) {
            Bundle responseBundle = (Bundle) task.l();
            if (responseBundle != null && responseBundle.containsKey("google.messenger")) {
                // Runnable::run runs the continuation on whichever thread completes the task.
                return receiver.a(bundle).r(Runnable::run, a5.a_2.H);
            }
        }
        return task;
    }

    @Override
    public final void p_3(String failureReason) {
        switch (this.kind) {
            case 10:
                // Under kind 10 the reason becomes a Status for the client; other kinds pass the
                // text on to primary unchanged.
                Status status = x4.c_2.D(failureReason);
                ((mc_2) this.primary).c(status);
                break;
            default:
                ((md_2) this.primary).p_3(failureReason);
                break;
        }
    }

    @Override
    public final boolean p(String key) {
        Context context = (Context) primary;
        a1_2 sharedPreferencesData = i1_2.i;
        i1_2 cache = a6.p_2.C.c;
        // The result is always true, whatever the call does.
        i1_2.h(context, (String) this.secondary, key);
        return true;
    }

    @Override
    public final void zza(Throwable throwable) {
    }

    @Override
    public final String zza_2() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", (String) this.primary);
        json.put("returnSecureToken", true);
        String tenantId = (String) this.secondary;
        // A null tenantId leaves the key out: token "t" gives
        // {"token":"t","returnSecureToken":true}.
        if (tenantId != null) {
            json.put("tenantId", tenantId);
        }

        return json.toString();
    }

    @Override
    public final void d(Object obj) {
        ((ra2) obj).c((n50) this.secondary);
    }

    /**
     * Argument order is reversed from the first constructor: the first argument goes to secondary;
     * the a5.f parameter is not used.
     */
    public MultiModeHandler(Object secondary, Object primary, int kind, a5.f ignored) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public MultiModeHandler(String value, cp callback) {
        this.kind = 5;
        primary = value;
        secondary = callback;
    }

    public MultiModeHandler(String token, String tenantId) {
        this.kind = 12;
        // The token goes through z6.r_2.f before it is stored.
        z6.r_2.f(token);
        primary = token;
        secondary = tenantId;
    }

    public MultiModeHandler(q1_2 keyManager, Class primitiveClass) {
        this.kind = 9;
        // Void passes even when f() does not list it; createPrimitive rejects it later.
        if (!keyManager.f().contains(primitiveClass)) {
            if (!Void.class.equals(primitiveClass)) {
                throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), primitiveClass.getName()));
            }
        }

        this.primary = keyManager;
        this.secondary = primitiveClass;
    }

    public MultiModeHandler(i5_2 source) {
        this.kind = 14;
        // primary stays null here.
        secondary = source;
    }

    public MultiModeHandler(int kind) {
        this.kind = kind;
        if (kind == 4) {
            // 4096 is only the initial capacity; flag 10 combines android.util.Base64 NO_WRAP (2)
            // and URL_SAFE (8), so the text has no line breaks.
            this.primary = new ByteArrayOutputStream(4096);
            this.secondary = new Base64OutputStream((ByteArrayOutputStream) this.primary, 10);
        } else {
            // Any kind other than 4 gets an empty map and a counter starting at 0.
            this.primary = new ConcurrentHashMap<>();
            this.secondary = new AtomicInteger(0);
        }
    }

    public MultiModeHandler(p4_2 flags, SparseArray entries) {
        this.kind = 6;
        this.primary = flags;
        // Only keys listed by flags are copied, in flags order: if flags lists 3 and 7, the result
        // holds just those even when entries has more, and a listed key missing from entries
        // throws NullPointerException.
        SparseArray filtered = new SparseArray(flags.b());

        for (int i = 0; i < flags.b(); i++) {
            int key = flags.a(i);
            qa2 entry = (qa2) entries.get(key);
            Objects.requireNonNull(entry);
            filtered.append(key, entry);
        }

        this.secondary = filtered;
    }

    public MultiModeHandler(String value) {
        this.kind = 15;
        // secondary stays null for this job.
        primary = ld.l_2.n0(value, ",") ? ld.h_2.i0(value, ",", " ") : value;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked after erasure, so the original throwable leaves as is; the
        // declared return type lets callers write "throw rethrow(t)" although it never returns.
        throw (T) th;
    }

    @Override
    public final String toString() {
        if (this.kind != 4) {
            return super.toString();
        }

        try {
            ((Base64OutputStream)this.secondary).close();
        } catch (IOException e) {
            q10.e("HashManager: Unable to convert to Base64.", e);
        }

        try {
            ((ByteArrayOutputStream)this.primary).close();
            return ((ByteArrayOutputStream)this.primary).toString();
        } catch (IOException e) {
            q10.e("HashManager: Unable to convert to Base64.", e);
            return "";
        } finally {
            // Both fields are cleared, so the text can be read once and the buffer can be freed.
            this.primary = null;
            this.secondary = null;
        }
    }
}
