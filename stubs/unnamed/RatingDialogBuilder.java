// Stand-in for a rating-dialog library's builder: the texts, colours, listeners and threshold RatingDialog shows and uses.
package unnamed;

public final class RatingDialogBuilder {
  // The "later" and "never" buttons, the store link; the feedback form's title, submit, cancel and hint.
  public String title, laterText, neverText, storeLink, feedbackTitle, submitText, cancelText, feedbackHint;
  // Colour resources.
  public int laterColor, neverColor, titleColor, starColor, feedbackTextColor;
  // Rating at or above the threshold; rating below it; "never".
  public RatingListener onThresholdCleared, onThresholdFailed, onNever;
  public float threshold = 1f;
}
