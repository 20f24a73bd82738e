/*
 * Binds a block made of four nested sections and an instruction input. For each section, bind
 * finds the section's root view by id and then calls that section's own binding class, keeping the
 * nested binding as a field. The input is found directly. Lookups run schedule, contact,
 * instructions, recipient, then input, and the first id not found ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.lorrovia.androidapp.R;

/**
 * Binding for an included block rooted in a LinearLayout. Only bind is offered: the including
 * binding finds the block by id and binds it.
 */
public final class IncludedLayoutThree {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the section's children are reached through its own
   * fields.
   */
  @NonNull
  public final ScheduleSectionBinding scheduleSection;

  @NonNull
  public final IncludedThreeContactSectionBinding contactSection;

  @NonNull
  public final InstructionsSectionBinding instructionsSection;

  @NonNull
  public final RecipientSectionBinding recipientSection;

  @NonNull
  public final TextInputEditText instructionInput;

  private IncludedLayoutThree(@NonNull LinearLayout rootView, @NonNull ScheduleSectionBinding scheduleSection, @NonNull IncludedThreeContactSectionBinding contactSection, @NonNull InstructionsSectionBinding instructionsSection, @NonNull RecipientSectionBinding recipientSection, @NonNull TextInputEditText instructionInput) {
    this.rootView = rootView;
    this.scheduleSection = scheduleSection;
    this.contactSection = contactSection;
    this.instructionsSection = instructionsSection;
    this.recipientSection = recipientSection;
    this.instructionInput = instructionInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutThree bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.schedule_section;
      View scheduleSectionView = ViewBindings.findChildViewById(rootView, id);
      // Only the section's root is checked here. What happens when the section's children are
      // missing is decided inside ScheduleSectionBinding.bind.
      if (scheduleSectionView == null) {
        break missingId;
      }
      // Each section is bound before the next lookup starts, so the section bindings are built in
      // the same order as the ids are checked.
      ScheduleSectionBinding scheduleSection = ScheduleSectionBinding.bind(scheduleSectionView);

      id = R.id.contact_section;
      View contactSectionView = ViewBindings.findChildViewById(rootView, id);
      if (contactSectionView == null) {
        break missingId;
      }
      IncludedThreeContactSectionBinding contactSection = IncludedThreeContactSectionBinding.bind(contactSectionView);

      id = R.id.instructions_section;
      View instructionsSectionView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsSectionView == null) {
        break missingId;
      }
      InstructionsSectionBinding instructionsSection = InstructionsSectionBinding.bind(instructionsSectionView);

      id = R.id.recipient_section;
      View recipientSectionView = ViewBindings.findChildViewById(rootView, id);
      if (recipientSectionView == null) {
        break missingId;
      }
      RecipientSectionBinding recipientSection = RecipientSectionBinding.bind(recipientSectionView);

      id = R.id.instruction_input;
      TextInputEditText instructionInput = ViewBindings.findChildViewById(rootView, id);
      if (instructionInput == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only after every section has been
      // bound.
      return new IncludedLayoutThree((LinearLayout) rootView, scheduleSection, contactSection, instructionsSection, recipientSection, instructionInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
