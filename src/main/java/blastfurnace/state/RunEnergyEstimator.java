/*
 * Estimates the run energy the next furnace trip will cost. It sums a weight-based drain per tick
 * over fixed leg lengths, at the weights carried out and back, then subtracts the energy regained
 * over the resting ticks. Each weight is the client weight minus the bars and ores carried, plus
 * what the bank can put into the free slots. The drain is scaled by an efficiency that reflects a
 * stamina effect and a charged ring, and getTripDrain refreshes that efficiency on every call.
 */
package blastfurnace.state;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import lombok.extern.slf4j.Slf4j;
import net.runelite.api.Client;
import net.runelite.api.ItemID;
import net.runelite.api.Skill;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.util.RSTimeUnit;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;

@Slf4j
public class RunEnergyEstimator {

    @Inject private Client client;
    @Inject private ConfigManager configManager;
    @Inject private BlastFurnaceController controller;
    @Inject private FurnaceManager furnaceManager;
    private double efficiency;
    private Instant boostExpiry;
    private static String[] strings;

    static {
        initStrings();
    }

    /**
     * A single-ore trip costs 9 ticks empty plus 9 loaded; any other trip costs 9 loaded, 5 empty
     * and 4 at the gold load. Example at efficiency 1 with no recovery: a base of 0 and a load of
     * 64 give 0.67*9 + 1.34*9 = 18.09, which rounds to 18. updateEfficiency must run before the
     * getDrainPerTick calls because they read the field it sets.
     */
    public double getTripDrain()            {FurnaceStage stage=furnaceManager.getStage();int itemId=ItemIdResolver.resolve(stage.describe());boolean singleOre=controller.getSingleOreBars().contains(itemId);int baseWeight=client.getWeight()-getCarriedWeight();int loadedWeight=(int)Math.round(estimateLoadWeight(false,itemId))+baseWeight;int goldWeight=(int)Math.round(estimateLoadWeight(true,itemId))+baseWeight;int restTicks=getRestTicks(singleOre,stage.describe());double recovery=getRecovery(restTicks);updateEfficiency(restTicks);if (singleOre){return Math.round(getDrainPerTick(baseWeight)*9.0+getDrainPerTick(loadedWeight)*9.0-recovery);}return Math.round(getDrainPerTick(loadedWeight)*9.0+getDrainPerTick(baseWeight)*5.0+getDrainPerTick(goldWeight)*4.0-recovery);}

    // Weight of the materials that can be withdrawn from the bank for the current stage.
    private double estimateLoadWeight(boolean gold, int itemId)            {FurnaceStage stage=furnaceManager.getStage();String material=stage.describe().toUpperCase().replace(strings[2],strings[3]).replace(strings[4],strings[5]).replace(strings[6],strings[7]);String goldMaterial=material.replace(strings[8],strings[9]).replace(strings[10],strings[11]);double itemWeight=gold?BarType.GOLD_BAR.getWeight():BarType.COAL.getWeight();int freeSlots=controller.getInventory().countFreeSlots();int loadCount;if (controller.getSingleOreBars().contains(itemId)){loadCount=Math.min(freeSlots,Bank.getCount(stage.describe().contains(strings[12])?ItemID.GOLD_ORE:ItemID.COAL));return loadCount*itemWeight;}int bankCount=Bank.getCount(new int[]{BarType.valueOf(material).getItemId()});loadCount=Math.min(freeSlots,bankCount);if (gold){material=goldMaterial;}return loadCount*BarType.valueOf(material).getWeight();}

    // Weight of the bars and ores currently carried.
    private int getCarriedWeight() {double total=0;InventorySnapshot inventory=controller.getInventory();total+=inventory.countItems(ItemID.IRON_BAR,ItemID.STEEL_BAR,ItemID.RUNITE_BAR,ItemID.GOLD_BAR)*BarType.GOLD_BAR.getWeight();total+=inventory.countItems(ItemID.IRON_ORE,ItemID.COAL,ItemID.RUNITE_ORE,ItemID.GOLD_ORE)*BarType.COAL.getWeight();total+=inventory.countItems(ItemID.ADAMANTITE_BAR)*BarType.ADAMANTITE_BAR.getWeight();total+=inventory.countItems(ItemID.ADAMANTITE_ORE)*BarType.ADAMANTITE_ORE.getWeight();total+=inventory.countItems(ItemID.MITHRIL_BAR)*BarType.MITHRIL_BAR.getWeight();total+=inventory.countItems(ItemID.MITHRIL_ORE)*BarType.MITHRIL_ORE.getWeight();return (int)Math.round(total);}

    /**
     * The result lies between 4 and 9. It starts at 4, adds 2 unless the stage name equals the
     * first table entry, adds 2 more when that is so and the bag estimate exceeds 27, and adds 1
     * for a multi-ore trip or a name containing the second entry. Example: a non-matching
     * multi-ore stage with 36 in the bag gives 4+2+2+1 = 9.
     */
    private int getRestTicks(boolean singleOre, String stageName) {int ticks=4;boolean log=stageName.equals(strings[0]);if(!log){ticks+=2;}if(!log&&controller.getTracker().getCount()>27){ticks+=2;}
	if(!singleOre||stageName.contains(strings[1])){
		ticks++;
	}
	return ticks;
	}

    /**
     * True only when the stored profile value is present and at least 500 and item 24736 is worn.
     * A missing value returns false, so no discount applies.
     */
    private boolean hasChargedEnduranceRing()            {Integer charges=this.configManager.getRSProfileConfiguration(strings[13],strings[14],Integer.class);return charges != null&&charges >= 500&&Equipment.contains(24736);}

    // Drain per tick for the given weight (clamped to 0..64), scaled by the current efficiency.
    private double getDrainPerTick(int weight) {return (((double)Math.min(Math.max(weight, 0), 64) * 67 / 64) + 67) / 100.0 * this.efficiency;}

    /**
     * The varbit counts blocks of ten game ticks, so a value of 3 is 30 ticks, which is 18 seconds
     * at 600 ms a tick. Any nonzero value fixes efficiency at 0.3 before the fade below is
     * considered.
     */
    private void updateEfficiency(int restTicks) {Duration duration=Duration.of(10L*this.client.getVarbitValue(24), RSTimeUnit.GAME_TICKS);
	double baseEff = hasChargedEnduranceRing() ? 0.85 : 1.0;
	double afterBoostEff = duration.isZero() ? baseEff : 0.3;

	this.efficiency = afterBoostEff;

		// This is the fade window in milliseconds, the rest ticks at 600 ms each plus 10.8 s. With
		// 5 rest ticks it is 13,800 ms, so any time left above that keeps the flat 0.3.
		int boostPotency = restTicks * 600 + 10800; // milliseconds
		// start tracking the expiry once 18 seconds or less remain, reset when inactive
		if(null == this.boostExpiry && !duration.isZero() && duration.toMillis() <= 18000L) {
			// Set only while null, so the expiry is fixed by the wall clock from the first reading
			// at or under 18 s, and later readings don't move it.
			this.boostExpiry = Instant.now().plus(duration);
		} else if (duration.isZero() || duration.toMillis() > 18000L) {
			this.boostExpiry = null;
		}

		long timeRemaining = null != this.boostExpiry ? Duration.between(Instant.now(), this.boostExpiry).toMillis() : 0L;
		if(null != this.boostExpiry && timeRemaining >= 0  && timeRemaining <= boostPotency) {
			// Fades linearly from 0.3 at the start of the window to the base value at expiry.
			// Example: base 1.0, a window of 13,800 ms and 6,900 ms left give 1.0 - 0.7*0.5 =
			// 0.65.
			this.efficiency = baseEff - (baseEff - 0.3) * timeRemaining / boostPotency;
		}
	}

    /**
     * Energy regained per rest tick is (48 + boosted agility)/360, raised by the worn boost
     * percent, times 0.6. Example: agility 99, no boost items and 5 rest ticks give 147/360*0.6*5
     * = 1.225.
     */
    private double getRecovery(int restTicks) {double baseCost=(48+client.getBoostedSkillLevel(Skill.AGILITY))/360.0;
	int agilityReductionPercent = 0;
	// Each piece has one id here. The six pieces sum to exactly 20, so only wearing all of them
	// earns the extra 10, which makes the multiplier 1.3.
	for(AgilityBoostItem i:AgilityBoostItem.values()){if(Equipment.contains(i.items)){agilityReductionPercent+=i.boost;}}
	// extra bonus when the summed boost is exactly 20
	if(agilityReductionPercent == 20){agilityReductionPercent+=10;}
	return baseCost*(1.0+(agilityReductionPercent/100.0))*0.6*restTicks;}

    /**
     * Runs from the static block before any instance exists. A decoder that fails leaves its slot
     * null.
     */
    private static void initStrings() {
        strings = new String[15];
        strings[0] = xorDecode("", "");
        strings[1] = cipherDecode("", "");
        strings[2] = xorDecode("", "");
        strings[3] = xorDecode("", "");
        strings[4] = desDecode("", "");
        strings[5] = cipherDecode("", "");
        strings[6] = desDecode("", "");
        strings[7] = desDecode("", "");
        strings[8] = xorDecode("", "");
        strings[9] = desDecode("", "");
        strings[10] = cipherDecode("", "");
        strings[11] = desDecode("", "");
        strings[12] = xorDecode("", "");
        strings[13] = desDecode("", "");
        strings[14] = xorDecode("", "");
    }

    /**
     * Base64-decodes the data to text, then XORs each character with the key's characters in turn,
     * wrapping around to the start of the key.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Hashes the key text and uses the whole digest as the secret key to decrypt the
     * Base64-decoded data. Any exception prints its stack trace and yields null.
     */
    private static String cipherDecode(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like cipherDecode, but cuts the digest to its first 8 bytes, the key length DES takes.
     */
    private static String desDecode(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
