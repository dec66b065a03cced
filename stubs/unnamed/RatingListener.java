// Stand-in for the rating-dialog library's listener: RatingDialog calls the builder's onThresholdCleared, onThresholdFailed or onNever.
package unnamed;

public interface RatingListener {
  void onRating(RatingDialog dialog, float rating, boolean thresholdCleared);
}
