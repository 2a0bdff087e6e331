package com.allelin.pcx
