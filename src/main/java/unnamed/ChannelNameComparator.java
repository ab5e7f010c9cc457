package unnamed;

import com.garrenix.MusicActivity;

import java.util.Comparator;
import java.util.HashMap;

public class ChannelNameComparator implements Comparator {

	final MusicActivity activity;
	public ChannelNameComparator(MusicActivity activity){
		this.activity = activity;
	}
	/**
	 * Orders maps by "channelname" using case-sensitive compareTo, so "Zouk" sorts before "afro".
	 * A map without the key makes channelName1 null and throws.
	 */
	public int compareChannels(HashMap map1, HashMap map2) {

		String channelName1 = (String) map1.get("channelname");
		String channelName2 = (String) map2.get("channelname");
		return channelName1.compareTo(channelName2);
	}

	public int compare(Object first, Object second) {

		return compareChannels((HashMap) first, (HashMap) second);
	}
}
