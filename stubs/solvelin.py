# Stand-in for the host program's scripting module solvelin, which the add-on imports
# and never calls; the host itself is not rebuilt here.
