package com.tormero.ougoogleadmanager
