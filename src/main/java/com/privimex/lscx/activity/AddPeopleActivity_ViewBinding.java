/*
 * Binds AddPeopleActivity's five view fields and sends back and commit clicks to its onClick. Each
 * clickable view is kept in its own field so that unbind can detach its listener. The text fields
 * and the radio group are only looked up and cast.
 */
package com.privimex.lscx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privimex.lscx.R;

public class AddPeopleActivity_ViewBinding implements Unbinder {
  private AddPeopleActivity target;

  private View addPeopleBackView;

  private View addPeopleCommitView;

  public AddPeopleActivity_ViewBinding(AddPeopleActivity target) {
    // When no root view is given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_people_back, "field 'mAddPeopleBack' and method 'onClick'");
    target.mAddPeopleBack = Utils.castView(view, R.id.add_people_back, "field 'mAddPeopleBack'", ImageView.class);
    addPeopleBackView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap on commit reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If the view for this id has a different type, an exception is thrown, and its message names
    // the field.
    target.mAddPeopleName = Utils.findRequiredViewAsType(source, R.id.add_people_name, "field 'mAddPeopleName'", EditText.class);
    target.mAddPeoplePhone = Utils.findRequiredViewAsType(source, R.id.add_people_phone, "field 'mAddPeoplePhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_people_commit, "field 'mAddPeopleCommit' and method 'onClick'");
    target.mAddPeopleCommit = Utils.castView(view, R.id.add_people_commit, "field 'mAddPeopleCommit'", Button.class);
    addPeopleCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddPeopleRgp = Utils.findRequiredViewAsType(source, R.id.add_people_rgp, "field 'mAddPeopleRgp'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    AddPeopleActivity target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the views after unbinding.
    target.mAddPeopleBack = null;
    target.mAddPeopleName = null;
    target.mAddPeoplePhone = null;
    target.mAddPeopleCommit = null;
    target.mAddPeopleRgp = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    addPeopleBackView.setOnClickListener(null);
    addPeopleBackView = null;
    addPeopleCommitView.setOnClickListener(null);
    addPeopleCommitView = null;
  }
}
