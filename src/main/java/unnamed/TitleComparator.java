/*
 * Orders HashMap rows by their "title" strings using String.compareTo, which is case-sensitive by
 * UTF-16 code unit; for example, "B" sorts before "a".
 */
package unnamed;

import com.garrenix.detailMusicActivity;

import java.util.Comparator;
import java.util.HashMap;

public class TitleComparator implements Comparator
{
final detailMusicActivity activity;

public TitleComparator(detailMusicActivity activity) {
	this.activity=activity;
}
	public int compareTitles(final HashMap one,
			final HashMap second) {

		String title1=(String) one.get("title");
		String title2=(String) second.get("title");

		// A missing title in the first row throws NullPointerException, while a missing title in
		// the second throws from compareTo.
		return title1.compareTo(title2);
}

	@Override
	public int compare(Object o1, Object o2) {
		return compareTitles((HashMap)o1,(HashMap)o2);
	}
}
