/*
 * Holds index constants for the CircularSeekBar attribute array, one per named setting. The
 * nineteen index values are distinct and cover 0 through 18, so each one selects exactly one entry
 * of the array and every entry is reachable by name.
 */
package unnamed;

public final class CircularSeekBarIds
{
    public static final int CircularSeekBar_circle_color = 11;
    public static final int CircularSeekBar_circle_fill = 18;
    public static final int CircularSeekBar_circle_progress_color = 12;
    public static final int CircularSeekBar_circle_stroke_width = 7;
    public static final int CircularSeekBar_circle_x_radius = 5;
    public static final int CircularSeekBar_circle_y_radius = 6;
    public static final int CircularSeekBar_end_angle = 17;
    public static final int CircularSeekBar_maintain_equal_circle = 3;
    public static final int CircularSeekBar_max = 1;
    public static final int CircularSeekBar_move_outside_circle = 2;
    public static final int CircularSeekBar_pointer_alpha_ontouch = 15;
    public static final int CircularSeekBar_pointer_color = 13;
    public static final int CircularSeekBar_pointer_halo_border_width = 10;
    public static final int CircularSeekBar_pointer_halo_color = 14;
    public static final int CircularSeekBar_pointer_halo_width = 9;
    public static final int CircularSeekBar_pointer_radius = 8;
    public static final int CircularSeekBar_progress = 0;
    public static final int CircularSeekBar_start_angle = 16;
    public static final int CircularSeekBar_use_custom_radii = 4;
    /**
     * Nineteen entries in ascending consecutive order, read by position. For example,
     * CircularSeekBar_progress = 0 picks the first entry and CircularSeekBar_circle_fill = 18
     * picks the last.
     */
    public static final int[] CircularSeekBar = {
            2130771968, 2130771969, 2130771970,
            2130771971, 2130771972, 2130771973,
            2130771974, 2130771975, 2130771976,
            2130771977, 2130771978, 2130771979,
            2130771980, 2130771981, 2130771982,
            2130771983, 2130771984, 2130771985, 2130771986
    };
}
