package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a UPnP media renderer (a device, which can't be had here): on loopback, it serves
 * its device description, the AVTransport:1 and RenderingControl:1 service descriptions, and
 * answers their SOAP actions, keeping the transport state, the uri it was given, the position
 * (running on while playing) and the volume. The media's duration is read from the uri (an HLS
 * playlist's #EXTINF sum, or an MP4's mvhd box). No SSDP: the app's control point finds it through
 * {@link #location()}.
 */
public class UpnpRenderer {
    private static final String AVT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RC = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final HttpServer server;
    public final String name;
    // kept state (InstanceID 0)
    public volatile String transportState = "NO_MEDIA_PRESENT";
    public volatile String uri = "";
    public volatile String metaData = "";
    public volatile int volume = 20;
    public volatile long durationMs;
    private long positionMs;
    private long playingSince;
    /** Every action received, in order, e.g. "SetAVTransportURI", "Play". */
    public final java.util.List<String> actions = new java.util.concurrent.CopyOnWriteArrayList<>();

    public UpnpRenderer(String name) throws IOException {
        this.name = name;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    public static UpnpRenderer start(String name) throws IOException {
        UpnpRenderer renderer = new UpnpRenderer(name);
        renderer.server.start();
        return renderer;
    }

    /** The device description's URL. */
    public String location() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getHostString() + ":" + a.getPort() + "/description.xml";
    }

    public void stop() {
        server.stop(0);
    }

    /** The position now, in ms. */
    public synchronized long position() {
        long now = System.currentTimeMillis();
        if ("PLAYING".equals(transportState)) {
            positionMs += now - playingSince;
            playingSince = now;
            if (durationMs > 0 && positionMs >= durationMs) {
                positionMs = durationMs;
                transportState = "STOPPED";
            }
        }
        return positionMs;
    }

    private synchronized void setState(String state) {
        position();
        transportState = state;
        playingSince = System.currentTimeMillis();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        int status = 200;
        if (path.equals("/description.xml")) {
            reply = description();
        } else if (path.equals("/AVTransport.xml")) {
            reply = scpd(AVT_ACTIONS, "");
        } else if (path.equals("/RenderingControl.xml")) {
            reply = scpd(RC_ACTIONS, "<stateVariable sendEvents=\"no\"><name>Volume</name><dataType>ui2</dataType>"
                    + "<allowedValueRange><minimum>0</minimum><maximum>100</maximum><step>1</step></allowedValueRange>"
                    + "</stateVariable>");
        } else if (path.endsWith("/control") && "POST".equals(exchange.getRequestMethod())) {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("<u:(\\w+)[\\s>]").matcher(body);
            String action = m.find() ? m.group(1) : "";
            Map<String, String> in = new LinkedHashMap<>();
            Matcher arg = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(body);
            while (arg.find()) in.put(arg.group(1), unescape(arg.group(2)));
            actions.add(action);
            Map<String, String> out = new LinkedHashMap<>();
            String fault = act(action, in, out);
            String type = path.startsWith("/AVTransport") ? AVT : RC;
            if (fault != null) {
                status = 500;
                reply = envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>"
                        + "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + fault
                        + "</errorCode></UPnPError></detail></s:Fault>");
            } else {
                StringBuilder b = new StringBuilder("<u:" + action + "Response xmlns:u=\"" + type + "\">");
                for (Map.Entry<String, String> e : out.entrySet()) {
                    b.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
                            .append("</").append(e.getKey()).append('>');
                }
                reply = envelope(b.append("</u:").append(action).append("Response>").toString());
            }
        } else {
            status = 404;
            reply = "";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs one action; returns a UPnP error code, or null when done. */
    private String act(String action, Map<String, String> in, Map<String, String> out) {
        // InstanceID is never read, so any instance number is served as the one kept instance,
        // whereas a UPnP renderer rejects instance numbers it does not have.
        switch (action) {
            case "SetAVTransportURI":
                uri = in.getOrDefault("CurrentURI", "");
                metaData = in.getOrDefault("CurrentURIMetaData", "");
                durationMs = readDuration(uri);
                synchronized (this) {
                    positionMs = 0;
                }
                setState("STOPPED");
                return null;
            // Speed is ignored and any value plays at normal rate, whereas AVTransport refuses
            // speeds the renderer does not support.
            case "Play":
                if (uri.isEmpty()) return "701";
                setState("PLAYING");
                return null;
            case "Pause":
                if (!"PLAYING".equals(transportState)) return "701";
                setState("PAUSED_PLAYBACK");
                return null;
            case "Stop":
                if (!uri.isEmpty()) setState("STOPPED");
                synchronized (this) {
                    positionMs = 0;
                }
                return null;
            case "Seek": {
                // Unit is not read and Target is always parsed as a time, so a seek by track
                // number or another unit is taken as a time here, where a UPnP renderer refuses
                // units it does not support.
                long target = parseTime(in.get("Target"));
                if (uri.isEmpty() || target < 0 || (durationMs > 0 && target > durationMs)) return "711";
                synchronized (this) {
                    position();
                    positionMs = target;
                }
                return null;
            }
            case "GetTransportInfo":
                position();
                out.put("CurrentTransportState", transportState);
                out.put("CurrentTransportStatus", "OK");
                out.put("CurrentSpeed", "1");
                return null;
            case "GetMediaInfo":
                out.put("NrTracks", uri.isEmpty() ? "0" : "1");
                out.put("MediaDuration", time(durationMs));
                out.put("CurrentURI", uri);
                out.put("CurrentURIMetaData", metaData);
                return null;
            case "GetPositionInfo": {
                String now = time(position());
                out.put("Track", uri.isEmpty() ? "0" : "1");
                out.put("TrackDuration", time(durationMs));
                out.put("TrackURI", uri);
                out.put("RelTime", now);
                out.put("AbsTime", now);
                return null;
            }
            case "SetVolume": {
                int v;
                try {
                    v = Integer.parseInt(in.getOrDefault("DesiredVolume", ""));
                } catch (NumberFormatException e) {
                    return "402";
                }
                if (v < 0 || v > 100) return "402";
                if ("MASTER".equals(in.get("Channel"))) volume = v;
                return null;
            }
            case "GetVolume":
                // Channel is not read: every channel reports the one stored volume, unlike UPnP
                // RenderingControl, where volume is kept per channel.
                out.put("CurrentVolume", Integer.toString(volume));
                return null;
            default:
                return "401";
        }
    }

    /** The media's length in ms from the uri: the sum of an HLS playlist's #EXTINF, or an MP4's mvhd; 0 if unknown. */
    static long readDuration(String uri) {
        try {
            URL url = new URL(uri);
            byte[] data;
            try (InputStream in = url.openStream()) {
                data = readAll(in);
            }
            String text = new String(data, StandardCharsets.ISO_8859_1);
            if (text.startsWith("#EXTM3U")) {
                double seconds = 0;
                for (String line : text.split("\\r?\\n")) {
                    if (line.startsWith("#EXTINF:")) {
                        seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                    } else if (!line.isEmpty() && !line.startsWith("#") && seconds == 0) {
                        return readDuration(new URL(url, line.trim()).toString()); // first variant
                    }
                }
                return (long) (seconds * 1000);
            }
            int at = text.indexOf("mvhd");
            if (at < 0) return 0;
            ByteBuffer box = ByteBuffer.wrap(data, at + 4, data.length - at - 4);
            int version = box.get() & 0xff;
            box.position(box.position() + 3 + (version == 1 ? 16 : 8));
            long timescale = box.getInt() & 0xffffffffL;
            long duration = version == 1 ? box.getLong() : box.getInt() & 0xffffffffL;
            return timescale == 0 ? 0 : duration * 1000 / timescale;
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    static String time(long ms) {
        long s = ms / 1000;
        return String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    static long parseTime(String value) {
        if (value == null) return -1;
        long seconds = 0;
        for (String part : value.trim().split(":")) {
            try {
                seconds = seconds * 60 + (long) Double.parseDouble(part);
            } catch (NumberFormatException e) {
                return -1;
            }
        }
        return seconds * 1000;
    }

    private String description() {
        String udn = "uuid:standin-renderer-" + server.getAddress().getPort();
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + escape(name) + "</friendlyName><manufacturer>stand-in</manufacturer>"
                + "<modelName>stand-in renderer</modelName><UDN>" + udn + "</UDN><serviceList>"
                + service(AVT, "AVTransport") + service(RC, "RenderingControl")
                + "</serviceList></device></root>";
    }

    private static String service(String type, String name) {
        return "<service><serviceType>" + type + "</serviceType><serviceId>urn:upnp-org:serviceId:" + name
                + "</serviceId><SCPDURL>/" + name + ".xml</SCPDURL><controlURL>/" + name
                + "/control</controlURL><eventSubURL>/" + name + "/event</eventSubURL></service>";
    }

    // action name, then its arguments: ">name" in, "<name" out
    private static final String[][] AVT_ACTIONS = {
            {"SetAVTransportURI", ">InstanceID", ">CurrentURI", ">CurrentURIMetaData"},
            {"Play", ">InstanceID", ">Speed"},
            {"Pause", ">InstanceID"},
            {"Stop", ">InstanceID"},
            {"Seek", ">InstanceID", ">Unit", ">Target"},
            {"GetTransportInfo", ">InstanceID", "<CurrentTransportState", "<CurrentTransportStatus", "<CurrentSpeed"},
            {"GetMediaInfo", ">InstanceID", "<NrTracks", "<MediaDuration", "<CurrentURI", "<CurrentURIMetaData"},
            {"GetPositionInfo", ">InstanceID", "<Track", "<TrackDuration", "<TrackURI", "<RelTime", "<AbsTime"},
    };
    private static final String[][] RC_ACTIONS = {
            {"SetVolume", ">InstanceID", ">Channel", ">DesiredVolume"},
            {"GetVolume", ">InstanceID", ">Channel", "<CurrentVolume"},
    };

    private static String scpd(String[][] actions, String variables) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\">"
                + "<specVersion><major>1</major><minor>0</minor></specVersion><actionList>");
        for (String[] a : actions) {
            b.append("<action><name>").append(a[0]).append("</name><argumentList>");
            for (int i = 1; i < a.length; i++) {
                // Arguments carry no relatedStateVariable and AVTransport's state table is left
                // empty, whereas a UPnP service description ties each argument to a declared state
                // variable.
                b.append("<argument><name>").append(a[i].substring(1)).append("</name><direction>")
                        .append(a[i].charAt(0) == '>' ? "in" : "out").append("</direction></argument>");
            }
            b.append("</argumentList></action>");
        }
        return b.append("</actionList><serviceStateTable>").append(variables)
                .append("</serviceStateTable></scpd>").toString();
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body
                + "</s:Body></s:Envelope>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
                .replace("&amp;", "&");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) buf.write(chunk, 0, n);
        return buf.toByteArray();
    }
}
