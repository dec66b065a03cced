// Stand-in for the rating-dialog library's listener: d30 calls c30.n (rating reached c30.q), c30.o (below it), c30.p ("Never").
package unnamed;

public interface RatingListener {
  void onRating(d30 dialog, float rating, boolean thresholdCleared);
}
