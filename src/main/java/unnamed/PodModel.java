package unnamed;

/** The headphone models, in the order of modelTitleArray; the MODEL preference stores the name. */
public enum PodModel {
    AIRPODS_12, AIRPODS_3, AIRPODS_PRO, AIRPODS_PRO_2;
}
