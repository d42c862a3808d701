/*
 * Queues print jobs for a Bluetooth printer and writes them over one reused RFCOMM socket.
 * printText picks the printer and decodes the header on the caller's thread, then hands byte
 * building and sending to the single-thread executor. The socket field is opened by a job, kept
 * for the next one, and dropped by closeSocket after a failure or when closePrinter's task comes
 * up. showWarning reports an unreachable printer at most once until the shared flag is reset.
 */
package com.example.vansale;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.example.vansale.models.PrinterModel;
import com.example.vansale.utils.Constants;
import com.example.vansale.utils.UIUtils;
import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Prints a header image and a text body to the paired Bluetooth printer as ESC/POS bytes over an
 * RFCOMM socket. Work runs on one background thread, so jobs print in order and never block the UI.
 */
public class Printer {

    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord whenever a job opens the
     * socket.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String PRINTER_KEY = "PRINTER";
    private static final String NO_PRINTER_MESSAGE = "No paired Bluetooth printer could be reached. Pair and switch on the printer, then print again.";

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static BluetoothSocket socket;// used only on the executor thread

    public static void printText(Activity activity, String body, int copies, int drawableRes) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        PrinterModel printer = Hawk.get(PRINTER_KEY);
        try {
            // This runs only when nothing is stored: the first device the bonded set yields is
            // taken and saved, so later calls reuse it without querying again.
            if (printer == null && adapter != null) {
                Set<BluetoothDevice> bonded = adapter.getBondedDevices();
                if (bonded != null && !bonded.isEmpty()) {
                    BluetoothDevice device = bonded.iterator().next();
                    printer = new PrinterModel();
                    printer.setMacAddress(device.getAddress());
                    printer.setPrinterName(device.getName());
                    Hawk.put(PRINTER_KEY, printer);
                }
            }
        } catch (SecurityException e) {
            // A missing Bluetooth permission makes the bonded-device query throw, and that case is
            // handled like having no printer.
            printer = null;
        }
        // Nothing is queued when there is no adapter or printer; the user gets the warning
        // instead.
        if (adapter == null || printer == null) {
            showWarning(activity);
            return;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the drawable keeps its own pixel size instead of being scaled to
        // screen density, so the raster width equals the image width.
        options.inScaled = false;
        Bitmap header = BitmapFactory.decodeResource(activity.getResources(), drawableRes, options);
        String address = printer.getMacAddress();

        executor.execute(() -> {
            try {
                byte[] data = buildJob(header, body);
                // The socket survives between jobs; a missing or disconnected one is closed and
                // replaced before writing.
                if (socket == null || !socket.isConnected()) {
                    closeSocket();
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    socket.connect();
                }
                OutputStream out = socket.getOutputStream();
                // The job is built once and written copies times; zero or negative copies still
                // print once.
                for (int i = 0; i < Math.max(copies, 1); i++)
                    out.write(data);
                out.flush();
            } catch (Exception e) {
                // Any failure drops the socket, so the next job reconnects from scratch.
                closeSocket();
                showWarning(activity);
            }
        });
    }

    public static void closePrinter() {
        // Queued rather than run directly, so it waits for pending jobs and touches the socket
        // only from the worker thread.
        executor.execute(Printer::closeSocket);
    }

    private static void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            // Cleared even when close throws, so the next job opens a new socket.
            socket = null;
        }
    }

    // Shown once per visit: SHOW_PRINTER_WARNING is set again when a sales screen is left.
    private static void showWarning(Activity activity) {
        if (!Hawk.get(Constants.SHOW_PRINTER_WARNING, true) || activity.isFinishing())
            return;
        Hawk.put(Constants.SHOW_PRINTER_WARNING, false);
        UIUtils.showMessageDialog(activity, NO_PRINTER_MESSAGE, null);
    }

    // ESC @ (init), centred GS v 0 raster of the header, then the text left aligned.
    private static byte[] buildJob(Bitmap header, String body) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        job.write(0x1B);
        job.write('@');
        if (header != null) {
            // Each raster row packs 8 pixels per byte, rounded up: width 384 gives 48 bytes, and
            // width 100 gives 13 with the last 4 bits left blank.
            int width = header.getWidth(), height = header.getHeight(), rowBytes = (width + 7) / 8;
            job.write(0x1B);
            job.write('a');
            job.write(1);
            job.write(0x1D);
            job.write('v');
            job.write('0');
            job.write(0);
            // The row byte count and then the height follow, each as low byte then high byte:
            // height 300 is written as 44, 1.
            job.write(rowBytes & 0xFF);
            job.write((rowBytes >> 8) & 0xFF);
            job.write(height & 0xFF);
            job.write((height >> 8) & 0xFF);
            for (int y = 0; y < height; y++) {
                for (int b = 0; b < rowBytes; b++) {
                    int bits = 0;
                    for (int k = 0; k < 8; k++) {
                        int x = b * 8 + k;
                        // Pixel k of a byte sets bit 0x80 >> k, so the leftmost pixel is the top
                        // bit; bits past the image width stay unset.
                        if (x < width && isDark(header.getPixel(x, y)))
                            bits |= 0x80 >> k;
                    }
                    job.write(bits);
                }
            }
            job.write(0x1B);
            job.write('a');
            job.write(0);
        }
        // The body goes out as raw UTF-8 bytes, with no code page command before it.
        byte[] text = body.getBytes(StandardCharsets.UTF_8);
        job.write(text, 0, text.length);
        return job.toByteArray();
    }

    private static boolean isDark(int pixel) {
        // Pixels under half opacity count as light, so transparent margins stay blank.
        if (Color.alpha(pixel) < 128)
            return false;
        // Weighted brightness 0.299R + 0.587G + 0.114B below 128 counts as dark: grey
        // (100,100,100) gives 100 and prints, and pure red gives 76 and prints too.
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000 < 128;
    }
}
