package com.allelin.quickshop.viewmodels
