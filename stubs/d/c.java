// Stand-in for the video editor's runner: hands the overlay merge on to the ffmpeg program.
package d;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class c {
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d\\d):(\\d\\d(?:\\.\\d+)?)");

    /** The output option: where the merged mp4 goes. */
    public static class b {
        final String path;

        public b(String outputPath) {
            this.path = outputPath;
        }
    }

    /** Merges the overlays of {@code in} over its video into {@code out} with ffmpeg, on a worker thread. */
    public static void a(d in, b out, e listener) {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-i", in.path));
        StringBuilder f = new StringBuilder();
        String last = "0:v";
        for (int i = 0; i < in.overlays.size(); i++) {
            var o = in.overlays.get(i); // d.b (the nested b shadows it here)
            cmd.add("-i");
            cmd.add(o.path);
            f.append(String.format("[%d:v]scale=%d:%d[s%d];[%s][s%d]overlay=%d:%d[v%d];",
                    i + 1, o.w, o.h, i, last, i, o.x, o.y, i));
            last = "v" + i;
        }
        if (f.length() > 0) {
            cmd.addAll(List.of("-filter_complex", f.substring(0, f.length() - 1), "-map", "[" + last + "]"));
        } else {
            cmd.addAll(List.of("-map", "0:v"));
        }
        cmd.addAll(List.of("-map", "0:a?", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "copy", out.path));
        new Thread(() -> {
            try {
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
                double total = 0;
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = TIME.matcher(line);
                    if (m.find()) {
                        double s = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60
                                + Double.parseDouble(m.group(4));
                        if (m.group(1).startsWith("D")) {
                            total = s;
                        } else if (total > 0) {
                            listener.a((float) Math.min(1, s / total));
                        }
                    }
                }
                if (p.waitFor() != 0) {
                    listener.b();
                    return;
                }
                listener.a(1f);
                listener.c();
            } catch (Exception ex) {
                ex.printStackTrace();
                listener.b();
            }
        }).start();
    }
}
