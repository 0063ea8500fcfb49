package com.tormero.abi.ui;

/**
 * toString returns the stored label, which matches each constant's name today. A changed label
 * alters toString output but not name() or valueOf.
 */
public enum ActionType {
  View("View"),             // visual person, place or thing
  Click("Click"),           // any action involving a touch device
  Show("Show"),             // entering a state such as submitting a form
  Screenshot("Screenshot"), // user actively wants to capture the visual state of an entity on screen
  LongPress("LongPress"),   // things like hold button to edit
  PreSelect("PreSelect"),   // highlight to select
  Select("Select"),         // handled when user enters a field
  Deselect("Deselect"),     // specifically only applies when a user actively unselects a previously selected entity
  DragDrop("DragDrop"),     // self contained interaction
  DragToReorder("DragToReorder"),
  DragToDelete("DragToDelete"),
  Swipe("Swipe"),           // self contained interaction
  Success("Success"),
  Pulldown("Pulldown"),     // pull down on a list
  Pulse("Pulse"),
  Dismiss("Dismiss"),
  Loaded("Loaded"),
  ;

  private final String value;

  ActionType(String value){
    this.value = value;
  }

  @Override
  public String toString(){
    return this.value;
  }
}
