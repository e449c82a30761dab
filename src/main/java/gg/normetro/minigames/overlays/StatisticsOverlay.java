/*
 * Draws a statistics panel for the blast furnace plugin each frame, unless painting is disabled.
 * It sets the panel size and border, then adds a title and five label/value rows: elapsed time
 * since the furnace started, collected count, items per hour, experience and experience per hour,
 * with the numbers read from the injected BarTracker. Sizes and label slots are looked up in a
 * static int table, and labels in a static string table. The static initializer must fill the int
 * table before the string table, because the string table's size and slot indices come from it.
 */
package gg.normetro.minigames.overlays;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import blastfurnace.state.NumberFormatter;
import blastfurnace.state.BarTracker;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class StatisticsOverlay extends OverlayPanel {

    /**
     * Source of every number shown on the panel. It is field-injected, so it is set only after the
     * constructor returns.
     */
    @Inject private BarTracker statistics;

    private final SquireBlastFurnace furnace;

    private final TaskManager taskManager;

    @Inject private SquireBlastFurnaceConfig config;

    /**
     * Hands the furnace to OverlayPanel as its owner and keeps the task manager reference it holds
     * at construction time.
     */
    @Inject
    StatisticsOverlay(final SquireBlastFurnace furnace) {
        super(furnace);
        this.furnace = furnace;
        this.taskManager = furnace.getTaskManager();
    }

    @Override
    public Dimension render(final Graphics2D graphics) {
        // Returning null here adds no rows and draws nothing for this frame.
        if (furnace.isPaintDisabled()) return null;

        // Width is constants[0] plus constants[1], so 154 + 20 = 174, and height is constants[2],
        // which is 0.
        panelComponent.setPreferredSize(new Dimension(constants[0] + constants[1], constants[2]));
        // Uses the same inset, constants[3], on all four sides.
        panelComponent.setBorder(new Rectangle(constants[3], constants[3], constants[3], constants[3]));

        // The title label is read from slot 0, because constants[2] is 0.
        panelComponent.getChildren()
                .add(
                        TitleComponent.builder()
                                .color(ColorScheme.BRAND_ORANGE)
                                .text(strings[constants[2]])
                                .build()
                );

        // Elapsed time runs from the furnace's start instant up to the moment of this render.
        Duration duration = Duration.between(furnace.getStarted(), Instant.now());

        // The five rows read their labels from slots 1 to 5 through constants[4] to constants[8];
        // slot 6 is used only for name.
        panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[constants[4]])
                .right(Time.format(duration))
                .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[constants[5]])
                .right(NumberFormatter.formatInt(statistics.getCollectedCount()))
                .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[constants[6]])
                .right(NumberFormatter.formatInt(statistics.getItemsPerHour()))
                .build()
        );

        // Experience is the one value formatted as a double, while the other counts are formatted
        // as ints.
        panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[constants[7]])
                .right(NumberFormatter.formatDouble(statistics.getExperience()))
                .build()
        );

        panelComponent.getChildren().add(
                LineComponent.builder()
                .left(strings[constants[8]])
                .right(NumberFormatter.formatInt(statistics.getExperiencePerHour()))
                .build()
        );

        // OverlayPanel lays out and paints the children added above.
        return super.render(graphics);
    }

    /**
     * Both tables are filled once, in the static initializer, and are shared by every render.
     */
    private static String[] strings;
    private static int[] constants;
    /**
     * Entries 4 to 8 are string slot indices, entry 10 is the string table size and entry 11 is
     * the key length used by decryptDes.
     */
    private static void initConstants() {
        constants = new int[12];

        // 0: Preferred Widths
        constants[0] = (0x59 ^ 0x20)+(0xaf ^ 0x88)-(0x1d ^ 0x7b)+(0xf4 ^ 0x94); // 154

        // 1: Preferred Widths
        constants[1] = (0x8f ^ 0x9b); // 20

        // 2: Zero
        constants[2] = ((0x52 ^ 2)&~(0x2c ^ 0x7c)); // 0

        // 3: Insets
        constants[3] = (0x75 ^ 0x13 ^ (0x52 ^ 0x3e)); // 10

        // 4: 1
        constants[4] = " ".length(); // 1

        // 5: 2
        constants[5] = "  ".length(); // 2

        // 6: 3
        constants[6] = "   ".length(); // 3

        // 7: 4
        constants[7] = (0x8e ^ 0xc4 ^ (0x48 ^ 6)); // 4

        // 8: 5
        constants[8] = (0xc7 ^ 0xc2); // 5

        // 9: 6
        constants[9] = (8 ^ 0x6e ^ (0xcf ^ 0xaf)); // 6

        // 10: String Length
        constants[10] = (6 ^ 1); // 7

        // 11: Key Length
        constants[11] = (0x16 ^ 0x4f ^ (0x53 ^ 2)); // 8

    }
    /**
     * The table has constants[10] = 7 slots, indices 0 to 6, and each slot is filled by one of the
     * two decoders.
     */
    private static void initStrings() {
        strings = new String[constants[10]];

        strings[constants[2]] = decryptDes("", "");

        strings[constants[4]] = xorDecode("", "");

        strings[constants[5]] = decryptDes("", "");

        strings[constants[6]] = decryptDes("", "");

        strings[constants[7]] = xorDecode("", "");

        strings[constants[8]] = xorDecode("", "");

        strings[constants[9]] = xorDecode("", "");

    }

    /**
     * Set from slot 6 once both tables exist.
     */
    public static final String name;
    static {
        initConstants();
        initStrings();
        name = strings[constants[9]];
    }
    /**
     * Builds a DES key by hashing the key text and keeping only the first constants[11] = 8 bytes,
     * then Base64-decodes the input and decrypts it. On any exception it prints the stack trace
     * and returns null, so that slot holds null.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Base64-decodes the input, then XORs each char with the key's chars in turn, wrapping around.
     * With a key of length 3, the fifth char (index 4) uses key char 4 % 3 = 1.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[2];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return String.valueOf(sb);
    }
}
