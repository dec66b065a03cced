package unnamed;

import pro.vitalii.andropods.R;

public final class PodImageResolver {
    /** The encoder of last resort for nested protobuf messages: it rejects a type with no encoder. */
    public static final FallbackEncoder fallbackEncoder = new FallbackEncoder((byte) 0);

    /** The images for a model in a style: the pro models have the wide case. */
    public static PodImages resolve(PodModel model, ImageStyle style) {
        boolean dark = style == ImageStyle.DARK;
        boolean pro = model == PodModel.AIRPODS_PRO || model == PodModel.AIRPODS_PRO_2;
        return new PodImages(dark ? R.drawable.pod_left_dark : R.drawable.pod_left_light,
                dark ? R.drawable.pod_right_dark : R.drawable.pod_right_light,
                pro ? (dark ? R.drawable.case_pro_dark : R.drawable.case_pro_light)
                        : (dark ? R.drawable.case_dark : R.drawable.case_light));
    }
}
