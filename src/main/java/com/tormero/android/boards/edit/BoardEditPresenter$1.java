package com.tormero.android.boards.edit;

// $FF: synthetic class
class BoardEditPresenter$1 {}
